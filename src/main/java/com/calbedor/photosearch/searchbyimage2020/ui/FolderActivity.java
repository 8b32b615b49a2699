/*
 * Scans device storage in the background for image files and lists the folders that directly hold
 * them, newest first, and tapping a row opens PhotoActivity with that row's position. onCreate
 * starts a ScanTask. Its onPreExecute clears the shared mFolders list and shows a progress dialog.
 * Its background step walks removable roots and then primary external storage, adding one Folder
 * per directory with qualifying images, and its onPostExecute hides the dialog and either fills
 * the adapter or shows the empty layout. Back is refused while the task runs, and onDestroy
 * cancels it.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityFolderBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.FolderAdapter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import r0.Folder;
import r0.ImageFile;

import v0.DateUtils;

import x6.StringConstants;

public class FolderActivity extends BaseActivity implements w0.ItemClickListener {
    private FolderAdapter mFolderAdapter;
    /**
     * Static, so every instance shares it. ScanTask clears it before each scan, then adds to it
     * and sorts it.
     */
    public static ArrayList<r0.Folder> mFolders;
    private ActivityFolderBinding binding;
    private ScanTask mScanAsyncTask;
    private ProgressDialog progressDialog;

    static {
        mFolders = new ArrayList<>();
    }

    /**
     * Sends the on-screen back button through onBackPressed once its ripple finishes, so it obeys
     * the same block while a scan runs.
     */
    public void clickBtn() {
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });
    }

    public void hideDialog() {
        // dismiss can throw IllegalArgumentException once the dialog's window is detached; since
        // onDestroy also gets here, it is only logged.
        try {
            progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        AsyncTask asyncTask = mScanAsyncTask;
        // Only a RUNNING task blocks leaving; a null, PENDING or FINISHED task lets normal back
        // handling close the activity.
        if (asyncTask == null || asyncTask.getStatus() != AsyncTask.Status.RUNNING) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getString(R.string.scan_wait), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClickItem(int i) {
        Intent intent = new Intent(getApplicationContext(), PhotoActivity.class);
        // The extra's key is PhotoActivity's canonical class name and its value the clicked
        // position.
        intent.putExtra(PhotoActivity.class.getCanonicalName(), i);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mFolderAdapter = new FolderAdapter(this, this);
        binding.rvFolder.setAdapter(mFolderAdapter);

        // A fresh task per onCreate, so a recreated activity rescans, and onPreExecute empties the
        // static list first.
        mScanAsyncTask = new ScanTask();
        mScanAsyncTask.execute(new Void[0]);

        clickBtn();

    }

    @Override
    public void onDestroy() {
        if (mScanAsyncTask != null) {
            // After cancel(true), AsyncTask skips onPostExecute, so showResults never touches this
            // destroyed activity's views.
            mScanAsyncTask.cancel(true);
        }
        if (progressDialog != null) {
            hideDialog();
        }
        super.onDestroy();
    }

    public void showDialog(String msg) {
        // Built once and non-cancelable, so back can't dismiss it mid-scan; later calls only
        // change the message and show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Inner class, so its callbacks reach the activity's binding, adapter and dialog; images is
     * shared by all recursive scanDirectory calls.
     */
    public class ScanTask extends AsyncTask<Void, Integer, Void> {
        public int progressCount;
        public ArrayList<ImageFile> images = new ArrayList<>();

        @Override
        public Void doInBackground(Void... voidArr) {
            return scanInBackground(voidArr);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressCount = 0;
            FolderActivity.mFolders.clear();
            showDialog(getResources().getString(R.string.scanning));
        }

        @Override
        public void onPostExecute(Void result) {
            showResults(result);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            reportProgress(values);
        }

        public void reportProgress(Integer... values) {
            super.onProgressUpdate(values);
        }

        public void showResults(Void result) {
            super.onPostExecute(result);
            hideDialog();
            if (FolderActivity.mFolders.isEmpty()) {
                binding.rvFolder.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.rvFolder.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
                mFolderAdapter.setFolders(FolderActivity.mFolders);
            }
        }

        /**
         * Sleeps two seconds, scans removable roots, then the primary root, sorts, and sleeps
         * three more, so a run takes at least five seconds. An exception while scanning or sorting
         * is logged and keeps the folders added so far; the result is always null.
         */
        public Void scanInBackground(Void... voidArr) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            try {
                scanStorageRoots();
                scanDirectory(rootPath, Environment.getExternalStorageDirectory().getName(),
                        DateUtils.listFiles(rootPath));
                // Newest folders first
                Collections.sort(FolderActivity.mFolders, new Comparator<Folder>() {
                    public int compareByDate(Folder folder, Folder folder2) {
                        // Arguments are swapped for descending order: dates 100 and 200 put the
                        // 200 folder first.
                        return Long.valueOf(folder2.getDate()).compareTo(folder.getDate());
                    }

                    @Override
                    public int compare(Folder folder, Folder folder2) {
                        return compareByDate(folder, folder2);
                    }
                });
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * For each app-specific directory on a removable volume it keeps the part before
         * "/Android", so "/storage/sdcard1/Android/data/app/files" gives "/storage/sdcard1".
         */
        public final String[] getStoragePaths() {
            ArrayList<String> externalLocations = new ArrayList<>();
            String rootPath = String.format("%s", Environment.getExternalStorageDirectory());
            // One entry per storage volume, any of which may be null, hence the null check below.
            File[] files = getExternalFilesDirs(rootPath);
            if (files != null && files.length > 0) {
                for (File f1 : files) {
                    if (f1 != null) {
                        String[] parts = f1.getPath().split("/Android");
                        if (parts != null && parts.length > 0) {
                            String sdPath = parts[0];
                            if (Environment.isExternalStorageRemovable(f1)) {
                                externalLocations.add(sdPath);
                            }
                        }
                    }
                }
            }

            // Fallback when no removable volume was found: reads the output of mount filtered to
            // lines containing /dev/block/vold.
            if (externalLocations.isEmpty()) {
                String sdData = "";

                try {
                    String[] command = new String[]{
                            "sh", "-c", "mount | grep /dev/block/vold"
                    };
                    ProcessBuilder s = new ProcessBuilder(command);
                    Process p = s.redirectErrorStream(true).start();
                    p.waitFor();
                    InputStream is = p.getInputStream();
                    byte[] buffer = new byte[1024];

                    int read;
                    while ((read = is.read(buffer)) != -1) {
                        sdData = sdData + new String(buffer, 0, read);
                    }

                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!sdData.trim().isEmpty()) {
                    // Each output line adds its third space-separated field, so the line "a b c d"
                    // adds "c".
                    String[] pid = sdData.split(StringConstants.LINE_SEPARATOR);
                    if (pid.length > 0) {
                        for (String line : pid) {
                            String[] words = line.split(" ");
                            externalLocations.add(words[2]);
                        }
                    }
                }
            }
            String[] storageDirectories;
            storageDirectories = new String[externalLocations.size()];
            for (int i = 0; i < externalLocations.size(); i++) {
                storageDirectories[i] = externalLocations.get(i);
            }
            return storageDirectories;
        }

        /**
         * Scans each root from getStoragePaths that exists, titled with its last path segment.
         */
        public final void scanStorageRoots() {
            String[] rootLocations = getStoragePaths();
            if (rootLocations != null && rootLocations.length > 0) {
                for (String s : rootLocations) {
                    File file = new File(s);
                    if (file.exists()) {
                        scanDirectory(s, file.getName(), file.listFiles());
                    }
                }
            }
        }

        /**
         * Builds a Folder from the images directly inside path, recursing into subdirectories as
         * met. Before descending, the collected images are saved and the buffer cleared; the
         * recursive call ends by clearing it, and the saved images are added back. Example: A
         * holds a1, subfolder B with b1, then a2; B becomes a Folder with [b1], then A gets [a1,
         * a2] in date order, after B. A null listing adds nothing.
         */
        public void scanDirectory(String path, String title, File[] files) {
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Keep this folder's images apart from those of the subfolder
                    ArrayList<ImageFile> parentImages = new ArrayList<>(this.images);
                    this.images.clear();
                    scanDirectory(files[i].getPath(), files[i].getName(), DateUtils.listFiles(files[i].getPath()));
                    this.images.addAll(parentImages);
                } else {
                    // Only decode the bounds to check that the file is an image
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // inJustDecodeBounds reads only the header; an undecodable file leaves
                    // outWidth or outHeight at -1 and is skipped.
                    BitmapFactory.decodeFile(files[i].getPath(), options);
                    if (!(options.outWidth == -1 || options.outHeight == -1)) {
                        File file = new File(files[i].getPath());
                        int size = Integer.parseInt(String.valueOf(file.length()));
                        // Only files over 100000 bytes are kept: 100001 passes, 100000 does not.
                        if (size > 100000) {
                            this.images.add(new ImageFile(files[i].getName(), files[i].getPath(), size, file.lastModified()));
                            this.progressCount++;
                            publishProgress(new Integer[]{Integer.valueOf(this.progressCount)});
                        }
                    }
                }
            }
            if (this.images.size() != 0) {
                Folder folder = new Folder();
                folder.setPath(path);
                folder.setName(title);
                // The directory's own last-modified time, not its newest image's, orders the final
                // folder list.
                folder.setDate(new File(path).lastModified());

                Collections.sort(this.images, new Comparator<ImageFile>() {
                    @Override
                    public int compare(ImageFile imageFile, ImageFile t1) {
                        return Long.valueOf(t1.getDate()).compareTo((imageFile).getDate());
                    }
                });

                // A shallow copy, so the clear() below doesn't empty the folder's list.
                folder.setImages((ArrayList) this.images.clone());
                FolderActivity.mFolders.add(folder);
            }
            // Leaves the buffer empty for the caller, which then restores its own saved images.
            this.images.clear();
        }
    }
}
