/*
 * Acts as the entry screen for images opened or shared into the app. It shows the splash layout,
 * turns the incoming VIEW or SEND URI into a file path, waits four seconds, then opens
 * EditPhotoActivity for an image or shows a toast when no path was found. getFilePathForN copies
 * provider content into a temporary folder under the public Pictures directory, so the editor
 * receives a file URI. The timer ends by finishing the activity whatever the outcome.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivitySplashBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class OpenAppActivity extends BaseActivity {
    private CountDownTimer mCountDownTimer;
    private String mFilePath;
    private String path2;
    ActivitySplashBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

         startLoadData();
    }

    /**
     * Deletes a file or directory tree depth first and stops at the first child that can't be
     * deleted, returning false and leaving the rest in place. A directory is removed only once it
     * is empty.
     */
    private boolean deleteDir(File dir)
    {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) { boolean success = deleteDir(new File(dir, child));

                if (!success) {
                    return false;
                } }
        }
        return dir.delete();
    }

    /**
     * Returns uri.getPath() when the query gives no cursor. Returns null for an empty cursor, or
     * for a row with no name and no DATA column. Otherwise it returns the path of a copy, and null
     * when any step fails.
     */
    private String getFilePathForN(Uri uri) {
        Cursor returnCursor = null;
        try {
            ContentResolver contentResolver = this.getContentResolver();
            returnCursor = contentResolver.query(uri, null, null, null, null);
            if (returnCursor == null) {
                return uri.getPath();
            } else {
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // moveToFirst positions the row to read, and the count check then returns null for
                // an empty result before any column is read.
                returnCursor.moveToFirst();
                int count = returnCursor.getCount();
                if (count <= 0) {
                    return null;
                }
                String name = returnCursor.getString(nameIndex);
                if (name == null){
                    int colum_index = returnCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if(colum_index < 0){
                        return null;
                    } else {
                        return returnCursor.getString(colum_index);
                    }
                }
                // Copy the content into a temporary folder under Pictures
                String fileDirectory = Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).getPath()+ File.separator+"Image Search"+File.separator+".temp";
                File dir=new File(fileDirectory);
                // Clearing the folder first leaves only the latest copied file in it. The delete
                // result is ignored, and mkdirs recreates the folder.
                deleteDir(dir);
                dir.mkdirs();
                // Only the last path segment of the display name is kept, so a name such as
                // a/b.jpg becomes b.jpg inside the folder.
                File file = new File(dir, new File(name).getName());
                this.path2 =file.getPath();
                // Closed before the copy starts, and the finally block checks isClosed so it isn't
                // closed twice.
                returnCursor.close();
                try (InputStream inputStream = contentResolver.openInputStream(uri);
                     FileOutputStream outputStream = new FileOutputStream(file)) {
                    int read = 0;
                    int maxBufferSize = 1024 * 1024;
                    // The buffer is the available byte count capped at 1 MiB: 300000 available
                    // gives a 300000-byte buffer, 5000000 gives 1048576, and 0 falls back to
                    // 1048576. The loop reads to end of stream whatever the estimate was.
                    int bytesAvailable = inputStream.available();
                    int bufferSize = Math.min(bytesAvailable, maxBufferSize);
                    if (bufferSize <= 0) {
                        bufferSize = maxBufferSize;
                    }
                    final byte[] buffers = new byte[bufferSize];
                    while ((read = inputStream.read(buffers)) != -1) {
                        outputStream.write(buffers, 0, read);
                    }
                }
                return this.path2;
            }
        } catch (Exception e) {
            Log.e("AAA","getFilePathForN: "+e);
        } finally {
            if (returnCursor != null && !returnCursor.isClosed()) {
                returnCursor.close();
            }
        }
        return null;
    }

    /**
     * Uses the text after the last dot of the file name as the extension. With no dot, lastIndexOf
     * gives -1, so the whole name is looked up. Returns null when the map has no type for it.
     */
    private String getMimeType(String str) {
        String name = new File(str).getName();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
    }

    /**
     * Sets mFilePath from the intent data for VIEW and from EXTRA_STREAM for SEND. Any other
     * action, or a missing intent, leaves it null, which later shows the toast.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if ("android.intent.action.VIEW".equals(action)) {
                Uri data = intent.getData();
                if (data != null) {
                    mFilePath = getFilePathForN(data);
                } else {
                    mFilePath = null;
                }
            } else if (Intent.ACTION_SEND.equals(action)) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    mFilePath = getFilePathForN(imageUri);
                } else {
                    mFilePath = null;
                }
            }
        }
    }

    private void startLoadData() {
        initData();
        startTimer();
    }

    private void startTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Fires onFinish once after 4000 ms, and the ticks do nothing. A running timer is
        // cancelled first, so only one timer can finish the activity.
        mCountDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A path whose MIME type isn't an image finishes without opening anything or
                // showing the toast. The SDK manager is disabled whenever a path exists, before
                // the type check.
                if (mFilePath != null) {
                    App.getSdkManager().setEnabled(false);
                    String mimeType = getMimeType(mFilePath);
                    if (mimeType != null && mimeType.contains("image")) {
                        Intent intent = new Intent(OpenAppActivity.this, EditPhotoActivity.class);
                        intent.putExtra("photo_uri", Uri.fromFile(new File(mFilePath)).toString());
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(OpenAppActivity.this, OpenAppActivity.this.getResources().getString(R.string.unable_to_open_file_from_here), Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from starting an activity or showing a toast after this one is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
