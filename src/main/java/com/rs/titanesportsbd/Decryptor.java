/*
 * Turns a hex string into text by parsing each two-digit pair into a byte, XORing every byte with
 * 0x5A and decoding the result as UTF-8. encrypt applies the same 0x5A XOR to a string's UTF-8
 * bytes.
 */
package com.rs.titanesportsbd;

public class Decryptor {
    public static String decryptHex(String hexString) {
        try {
            // An odd-length input drops its last character, so five characters give two bytes; a
            // non-hex pair makes parseInt throw, and the catch then returns "".
            int length = hexString.length() / 2;
            byte[] b = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                b[i] = (byte) Integer.parseInt(hexString.substring(index, index + 2), 16);
            }
            for (int i = 0; i < length; i++) {
                b[i] = (byte) (b[i] ^ 0x5A);
            }
            return new String(b, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String encrypt(String text) {
        try {
            byte[] b = text.getBytes("UTF-8");
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) (b[i] ^ 0x5A);
            }
            StringBuilder sb = new StringBuilder();
            for (byte value : b) {
                sb.append(String.format("", value));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
