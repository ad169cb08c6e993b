/*
 * Shows an available app update passed in through intent extras, downloads the package over HTTP
 * on a background thread, checks it and hands it to the system installer, opening the link
 * externally as the fallback whenever a step fails. onCreate reads the extras and wires the
 * button, startDownload writes to a temporary file, validates and renames it, then posts the
 * result to the main thread, which calls installApk. installApk rejects files that fail
 * isValidApkFile or hasSameSignerAsThisApp, and on Android 8+ without install permission it stores
 * the file and sends the user to Settings, where onResume picks the install up again on return.
 * isDownloading is shared by the update button, the back key and the posted download result.
 */
package com.rs.titanesportsbd;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateActivity extends AppCompatActivity {

    private TextView tvNewVersion, tvUpdatedOn, tvUpdateNotice, tvProgressPercent;
    private MaterialButton btnUpdate, btnDownloadBrowser;
    private LinearLayout layoutProgress;
    private ProgressBar progressBar;
    /**
     * Comes from the "updateLink" extra and may be null; null or empty makes both buttons do
     * nothing. Links starting with "http" (which also matches "https") are downloaded in-app,
     * anything else is opened externally.
     */
    private String downloadUrl = "";
    /**
     * True from startDownload until the result is posted back to the main thread; while set, taps
     * do not start a second download and the back key is refused.
     */
    private boolean isDownloading = false;
    /**
     * Set together with waitingForInstallPermission by installApk only when install permission is
     * missing, and consumed by onResume.
     */
    private File pendingInstallFile = null;
    private boolean waitingForInstallPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        tvNewVersion   = findViewById(R.id.tvNewVersion);
        tvUpdatedOn    = findViewById(R.id.tvUpdatedOn);
        tvUpdateNotice = findViewById(R.id.tvUpdateNotice);
        btnUpdate      = findViewById(R.id.btnUpdate);
        btnDownloadBrowser = findViewById(R.id.btnDownloadBrowser);
        layoutProgress = findViewById(R.id.layoutProgress);
        progressBar    = findViewById(R.id.progressBar);
        tvProgressPercent = findViewById(R.id.tvProgressPercent);

        // Every extra is optional; each missing text hides its view instead of showing a label
        // with "null".
        String versionCode = getIntent().getStringExtra("versionCode");
        String updatedOn   = getIntent().getStringExtra("updatedOn");
        String updateNotice = getIntent().getStringExtra("updateNotice");
        downloadUrl        = getIntent().getStringExtra("updateLink");

        if (versionCode != null) tvNewVersion.setText("New Version: V" + versionCode);
        else tvNewVersion.setVisibility(View.GONE);

        if (updatedOn != null) tvUpdatedOn.setText("Updated On: " + updatedOn);
        else tvUpdatedOn.setVisibility(View.GONE);

        if (updateNotice != null) tvUpdateNotice.setText(updateNotice);
        else tvUpdateNotice.setVisibility(View.GONE);

        btnUpdate.setOnClickListener(v -> {
            if (downloadUrl == null || downloadUrl.isEmpty()) return;
            if (downloadUrl.startsWith("http")) {
                if (!isDownloading) startDownload();
            } else {
                // Non-HTTP link → open in browser
                openInBrowser();
            }
        });

        // Checked for null because findViewById returns null when the layout has no view with this
        // id.
        if (btnDownloadBrowser != null) {
            btnDownloadBrowser.setOnClickListener(v -> openInBrowser());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handle install permission coming back from Settings
        if (waitingForInstallPermission && pendingInstallFile != null) {
            // Cleared before any check so that an early return below leaves no retry pending; a
            // later resume does nothing until installApk sets the flag again.
            waitingForInstallPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!getPackageManager().canRequestPackageInstalls()) {
                    Toast.makeText(this, "Install permission denied. Try Download in Browser.", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // The file is checked again because it sits on disk while the user is in Settings and
            // is not re-read otherwise.
            if (!isValidApkFile(pendingInstallFile) || !hasSameSignerAsThisApp(pendingInstallFile)) {
                Toast.makeText(this, "Package invalid. Please download via Browser.", Toast.LENGTH_LONG).show();
                return;
            }
            launchPackageInstaller(pendingInstallFile);
        }
    }

    /**
     * Opens the download URL with ACTION_VIEW, letting the browser or another
     * app that handles the link take over.
     */
    private void openInBrowser() {
        if (downloadUrl == null || downloadUrl.isEmpty()) return;
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Could not open browser", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Check that the downloaded file is a real APK (ZIP header)
     * and at least 1,000,000 bytes, not a corrupted/HTML error file.
     */
    private boolean isValidApkFile(File apk) {
        // The size floor rejects short error pages before any bytes are read; for example a
        // 20,000-byte HTML response fails here. Any I/O error while reading also counts as
        // invalid.
        if (apk == null || !apk.exists() || apk.length() < 1_000_000L) return false;
        try (FileInputStream fis = new FileInputStream(apk)) {
            // A file that passed the size check always has at least two bytes, so neither read
            // returns -1 here.
            int b0 = fis.read();
            int b1 = fis.read();
            // ZIP / APK magic bytes: PK (0x50 0x4B)
            return b0 == 0x50 && b1 == 0x4B;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check that the APK belongs to this app's package and is signed
     * with the same certificates as the installed app.
     */
    private boolean hasSameSignerAsThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null) return false;
            // The archive must declare exactly this app's package name, so a package for another
            // app never reaches the installer.
            if (!getPackageName().equals(archive.packageName)) return false;
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) return false;
            // Compared as sets, so order and duplicates do not matter: archive signatures {A, B}
            // match installed {B, A}. An archive with no signatures is already rejected above, and
            // any parse or lookup exception yields false.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            return false;
        }
    }

    private void startDownload() {
        // The UI enters its downloading state on the main thread before the background work
        // starts.
        isDownloading = true;
        btnUpdate.setEnabled(false);
        btnUpdate.setText("DOWNLOADING...");
        layoutProgress.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        tvProgressPercent.setText("0%");

        // A new single-thread executor per call, shut down once its one task is queued so its
        // thread ends with the download; only one download runs at a time because the button
        // checks isDownloading.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // getExternalFilesDir can return null when external storage is unavailable, so the
            // internal cache dir is the fallback.
            if (downloadDir == null) downloadDir = getCacheDir();
            if (!downloadDir.exists()) downloadDir.mkdirs();
            // Bytes go to the .part file and are renamed only after validation, so finalFile
            // exists only when it passed the checks.
            File tempFile  = new File(downloadDir, "update.apk.part");
            File finalFile = new File(downloadDir, "TitanEsportsBD_update.apk");
            // Leftovers from an earlier attempt are removed so stale bytes are never mixed in or
            // installed.
            if (tempFile.exists())  tempFile.delete();
            if (finalFile.exists()) finalFile.delete();

            boolean success = false;
            String errorMsg = "Download failed. Please try Download in Browser.";
            java.net.HttpURLConnection conn = null;

            try {
                // Follow up to 5 redirects manually
                String urlToOpen = downloadUrl;
                // Redirects are followed by hand with automatic following turned off; each
                // 301/302/307/308 reads Location (a relative one is resolved against the URL just
                // requested), disconnects and retries, for at most five
                // requests. Any other status, or a redirect without Location, ends the loop and is
                // judged below.
                for (int i = 0; i < 5; i++) {
                    conn = (java.net.HttpURLConnection) new URL(urlToOpen).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    conn.setInstanceFollowRedirects(false);
                    conn.setRequestProperty("User-Agent", "TitanEsportsUpdater/1.2.8 Android");
                    // Asks the server not to compress, so a Content-Length, when sent, counts the
                    // same bytes the read loop counts.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    int sc = conn.getResponseCode();
                    if (sc == 301 || sc == 302 || sc == 307 || sc == 308) {
                        String loc = conn.getHeaderField("Location");
                        conn.disconnect();
                        if (loc != null && !loc.isEmpty()) { urlToOpen = new URL(new URL(urlToOpen), loc).toString(); continue; }
                        break;
                    }
                    break;
                }

                if (conn != null && conn.getResponseCode() == java.net.HttpURLConnection.HTTP_OK) {
                    // Returns -1 when the server sends no length; then the bar stays at 0% and the
                    // size comparison below is skipped.
                    long totalBytes = conn.getContentLengthLong();
                    InputStream in = conn.getInputStream();
                    FileOutputStream out = new FileOutputStream(tempFile);
                    byte[] buffer = new byte[16384];
                    long downloaded = 0;
                    int read;
                    int lastPct = -1;

                    while ((read = in.read(buffer)) != -1) {
                        downloaded += read;
                        out.write(buffer, 0, read);
                        if (totalBytes > 0) {
                            // For example 2,500,000 of 10,000,000 bytes gives 25; a post is made
                            // only when the whole percent changes, so at most about 101 UI updates
                            // reach the main thread.
                            int pct = (int)(downloaded * 100 / totalBytes);
                            if (pct != lastPct) {
                                lastPct = pct;
                                final int progress = pct;
                                mainHandler.post(() -> {
                                    progressBar.setProgress(progress);
                                    tvProgressPercent.setText(progress + "%");
                                });
                            }
                        }
                    }
                    out.flush();
                    out.close();
                    in.close();

                    // Validate that the file is complete and is a real APK
                    boolean sizeOk = totalBytes <= 0 || downloaded == totalBytes;
                    if (sizeOk && isValidApkFile(tempFile)) {
                        // The rename result becomes the success flag; a failed rename reports the
                        // generic download error.
                        success = tempFile.renameTo(finalFile);
                    } else {
                        // Corrupt or incomplete — delete and show error
                        if (tempFile.exists()) tempFile.delete();
                        errorMsg = "Incomplete package downloaded. Please retry or use Browser.";
                    }
                } else {
                    errorMsg = "Server returned error. Please use Download in Browser.";
                }
            } catch (Exception e) {
                if (tempFile.exists()) tempFile.delete();
                // Every exception, timeouts included, is reported with this message and the
                // partial file is removed.
                errorMsg = "Network timeout. Please use Download in Browser.";
            } finally {
                if (conn != null) conn.disconnect();
            }

            final boolean finalSuccess = success;
            final File outputFile = finalFile;
            final String finalErrorMsg = errorMsg;

            // UI state and the install attempt run on the main thread.
            mainHandler.post(() -> {
                isDownloading = false;
                if (finalSuccess) {
                    btnUpdate.setText("INSTALL NOW");
                    btnUpdate.setEnabled(true);
                    layoutProgress.setVisibility(View.GONE);
                    // Replaces the download listener, so later taps retry the install without
                    // downloading again; the failure branch keeps the original listener, which
                    // restarts the download.
                    btnUpdate.setOnClickListener(v -> installApk(outputFile));
                    // The install is tried once automatically right after a successful download.
                    installApk(outputFile);
                } else {
                    btnUpdate.setText("RETRY DOWNLOAD");
                    btnUpdate.setEnabled(true);
                    layoutProgress.setVisibility(View.GONE);
                    Toast.makeText(this, finalErrorMsg, Toast.LENGTH_LONG).show();
                }
            });
        });
        executor.shutdown();
    }

    // Validates the APK, asks for install permission if needed, then launches the installer
    private void installApk(File apkFile) {
        // Validate before attempting install
        if (!isValidApkFile(apkFile) || !hasSameSignerAsThisApp(apkFile)) {
            Toast.makeText(this, "Package invalid. Please download via Browser.", Toast.LENGTH_LONG).show();
            // A rejected file is not installed; the user is sent to the link instead.
            openInBrowser();
            return;
        }

        // Android 8+ — must grant REQUEST_INSTALL_PACKAGES first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                // Saved so onResume can continue the install after the user returns from Settings.
                pendingInstallFile = apkFile;
                waitingForInstallPermission = true;
                Toast.makeText(this,
                    "Please allow 'Install unknown apps' for TITAN ESPORTS BD",
                    Toast.LENGTH_LONG).show();
                try {
                    Intent settingsIntent = new Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + getPackageName()));
                    startActivity(settingsIntent);
                } catch (Exception e) {
                    // Settings page not found → open browser
                    openInBrowser();
                }
                // The install resumes in onResume, not here, because the permission screen is a
                // separate activity.
                return;
            }
        }

        launchPackageInstaller(apkFile);
    }

    // Launches the system package installer, falling back to the browser on failure
    private void launchPackageInstaller(File apkFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // API 24+: must use FileProvider URI (file:// throws FileUriExposedException)
                Uri apkUri = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider",
                    apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // Let the installer read the file through the content URI
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);

        } catch (Exception e) {
            // If launching the installer fails, open browser
            Toast.makeText(this, "Opening browser download...", Toast.LENGTH_SHORT).show();
            openInBrowser();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is refused while the background download is running, since its progress and
        // result are posted back to this screen.
        if (isDownloading) {
            Toast.makeText(this, "Please wait, downloading update...", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }
}
