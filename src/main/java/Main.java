/**
 * Prints the toString result of two anonymous objects, each of which stores a constant in its int
 * field before building a string from a byte array.
 */
public class Main
{

	public static void main(String[] args)
	{
		System.out.println(new Object() {
			int f;
			public String toString() {  f = -1117774840; byte[] bytes=new byte[0];return new String(bytes);}
		}
		.toString());
		System.out.println(new Object() {
			int s;
			public String toString() {  s = 173747730; byte[] bytes=new byte[0];return new String(bytes);}
		}
		.toString());
    }
}
