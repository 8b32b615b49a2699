/*
 * Receives the result of a background image compression and uploads the first compressed file as a
 * multipart "file" part through the activity's HomeViewModel. It then opens SearchByImageActivity
 * with the returned download URI and file name. The upload runs on the RxJava io scheduler and
 * reports on the main thread, with a please-wait dialog shown from subscription until the upload
 * ends. Its subscription joins the activity's CompositeDisposable, so destroying the activity
 * cancels it.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.galtano.bqsdk.membership.MemberShipIAPResponse;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.data.entity.Resource;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import compress.ImageCompressTaskListener;

import ads.AdEvent;
import config.MembershipConfigHelper;
import config.PremiumFeature;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ImageCompressListener implements ImageCompressTaskListener {
      public final EditPhotoActivity activity;
      public ImageCompressListener(EditPhotoActivity activity) {
         this.activity = activity;
      }
      @Override
      public void onCompressed(List files) {
         // Only the first compressed file is uploaded, and an empty list would throw here.
         File file = (File) files.get(0);
         final RequestBody requestFile =
                 RequestBody.create(file, MediaType.get("image/*"));
         MultipartBody.Part body =
                 MultipartBody.Part.createFormData("file", file.getName(), requestFile);

         EditPhotoActivity.getDisposables(activity).add(
                 EditPhotoActivity.getHomeViewModel(activity)
                 .postUploadImage(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                         .doOnSubscribe(disposable -> showUploadingDialog(disposable))
                         .doFinally(this::hideUploadingDialog)
                         .subscribe(
                                 resource -> handleUploadResult(resource),
                  throwable -> showUploadError(throwable)));
      }

      public final void showUploadingDialog(Disposable disposable) {
         this.activity.showPleaseDialog();
      }

      public final void hideUploadingDialog() {
         this.activity.hidePleaseWaitDialog();
      }

      public final void handleUploadResult(Resource mItem) {
         // A null resource is treated as an empty upload: the user gets a toast and stays on the
         // edit screen.
         if (mItem == null) {
            Toast.makeText(activity,
                  this.activity.getString(R.string.upload_failed_empty_data),
                  Toast.LENGTH_LONG).show();
            return;
         }
         Intent intent = new Intent(activity, SearchByImageActivity.class);
         intent.putExtra(SearchByImageActivity.class.getCanonicalName(), mItem.getFileDownloadUri());
         intent.putExtra("position", 1);
         intent.putExtra("FILE_NAME", mItem.getFileName());
         MemberShipIAPResponse iapResponse = MembershipConfigHelper.getIapResponse(PremiumFeature.SEARCH);
         if(iapResponse != null) {
                          // With a free-use count of -1, the search screen opens only after the
                          // handInternFragment flow calls back; with any other count, or no IAP
                          // config, it opens at once.
                          if(iapResponse.getFreeNumberUse() == -1) {
               activity.handInternFragment(AdEvent.EDIT_PHOTO_TO_BACK.getKey(), new InternAdsNextScreenListener(ImageCompressListener.this, intent));
            }
            else {
               activity.startActivity(intent);
            }
         }
         else {
            activity.startActivity(intent);
         }
      }

      public final void showUploadError(Throwable throwable) {
         // Falls back to a generic string when the throwable or its message is null.
         String errorMessage = throwable != null && throwable.getMessage() != null
                 ? throwable.getMessage()
                 : activity.getString(R.string.upload_error_occurred);
         Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
      }

      @Override
      public void onError(Throwable t) {
         // Compression failures are only logged; no dialog has been shown yet, and the user sees
         // no message.
         Log.wtf("ImageCompressor", activity.getString(R.string.error_occurred), t);
      }
   }
