/*
 * Shows the images of one folder grouped into dated collections. The folder is picked from
 * FolderActivity.mFolders by the position extra, its images are bucketed by calendar day, each
 * bucket becomes a CollectionItem, and the sorted list goes to a CollectionAdapter. Tapping an
 * image opens EditPhotoActivity with its file URI.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.andexert.library.RippleView;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityPhotoBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.adapter.CollectionAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import r0.CollectionComparator;
import r0.CollectionItem;
import r0.ImageFile;

import w0.OnClickPhotoListener;

public class PhotoActivity extends BaseActivity implements OnClickPhotoListener {

    private ActivityPhotoBinding binding;

    private final List<CollectionItem> mCollections = new ArrayList<>();

    /**
     * Maps a day string in the MMM dd, yyyy pattern to the images taken that day, and is filled
     * once in onCreate.
     */
    private final HashMap<String, ArrayList<ImageFile>> hashMap = new HashMap<>();

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra defaults to position 0.
        int position = getIntent().getIntExtra(PhotoActivity.class.getCanonicalName(), 0);
        // The clone is a shallow copy: a new list holding the same ImageFile objects.
        ArrayList<ImageFile> mImages = (ArrayList<ImageFile>) FolderActivity.mFolders.get(position).getImages().clone();

        if (!mImages.isEmpty()) {
            for (ImageFile image : mImages) {
                // Formatting drops the time, so images at 09:00 and 18:30 on the same day share
                // one key. The pattern uses the default locale.
                String date = new SimpleDateFormat("MMM dd, yyyy").format(image.getDate());
                ArrayList<ImageFile> imageFiles;
                if (hashMap.containsKey(date)) {
                    imageFiles = hashMap.get(date);
                } else {
                    imageFiles = new ArrayList<>();
                }
                imageFiles.add(image);
                // put stores a new list for a day seen for the first time, and for a known day it
                // stores the same list again.
                hashMap.put(date, imageFiles);
            }
        }

        if (!hashMap.isEmpty()) {
            try {
                for (Map.Entry<String, ArrayList<ImageFile>> entry : hashMap.entrySet()) {
                    // Parsing the key back gives the start of that day. Because the loop sits
                    // inside the try, a parse failure stops it and keeps only the items added so
                    // far.
                    CollectionItem item = new CollectionItem(new SimpleDateFormat("MMM dd, yyyy").parse(entry.getKey()), entry.getValue());
                    mCollections.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // HashMap iteration order is unspecified, so CollectionComparator orders the collections
        // here before display.
        Collections.sort(mCollections, new CollectionComparator());
        CollectionAdapter collectionAdapter = new CollectionAdapter(this, this);
        binding.rvCollection.setAdapter(collectionAdapter);

        if (mCollections.isEmpty()){
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.rvCollection.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.rvCollection.setVisibility(View.VISIBLE);
            collectionAdapter.setCollections(mCollections);
        }

        clickBtn();

    }

    public void clickBtn(){

        // Goes back only after the ripple animation completes.
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });


    }

    @Override
    public void onClickItem(ImageFile imageFile) {
        Intent intent = new Intent(this, EditPhotoActivity.class);
        // The URI is built from the file, as OpenAppActivity does, so a '#' or '?' in the name
        // stays part of the path.
        intent.putExtra("photo_uri", Uri.fromFile(new File(imageFile.getPath())).toString());
        startActivity(intent);
    }
}
