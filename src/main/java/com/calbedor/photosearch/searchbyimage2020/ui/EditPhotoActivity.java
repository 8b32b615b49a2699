/*
 * Screen that shows one photo passed in the "photo_uri" extra and lets the user crop it, share it,
 * share the app, or send it to an image search. onCreate checks that the URI is readable, loads it
 * with Glide and wires the buttons through clickBtn. The crop result comes back in
 * onActivityResult and replaces the shown image. Search copies the photo into the cache and
 * compresses it on a one-thread executor. It then hands the result to ImageCompressListener, which
 * uploads it through the shared HomeViewModel and CompositeDisposable. Membership and IAP config
 * decide whether search runs at once or after the handButtonPremium flow.
 */
package com.calbedor.photosearch.searchbyimage2020.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.firebase.DataEvents;
import com.galtano.bqsdk.interfaces.OnInternAdsListener;
import com.galtano.bqsdk.membership.IAPBtnListener;
import com.galtano.bqsdk.membership.MemberShipBannerAdsResponse;
import com.galtano.bqsdk.membership.MemberShipIAPResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.calbedor.photosearch.searchbyimage2020.App;
import com.calbedor.photosearch.searchbyimage2020.R;
import com.calbedor.photosearch.searchbyimage2020.databinding.ActivityEditPhotoBinding;
import com.calbedor.photosearch.searchbyimage2020.ui.viewmodel.HomeViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import compress.ImageCompressTask;
import compress.ImageCompressTaskListener;

import ads.AdEvent;
import config.BannerScreen;
import y0.ButtonClickInfo;
import config.MembershipConfigHelper;
import config.PremiumFeature;
import app.dialog.ExitDialog;
import io.reactivex.disposables.CompositeDisposable;
import stream.StreamUtils;
import util.DateUtils;

public class EditPhotoActivity extends Hilt_EditPhotoActivity {
   private ActivityEditPhotoBinding binding;
   /**
    * This is the destination path that updateFile writes the cropped image to; it starts as an
    * empty string rather than null.
    */
   private String currentImageUrl = "";
   private BitmapDrawable placeholder;
   private HomeViewModel mHomeViewModel;
   private android.net.Uri filePath;
   private Uri photoUri;
   /**
    * With one worker thread, compression tasks queued by repeated searches run one after another
    * in submission order; onDestroy shuts it down and nulls it.
    */
   private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);
   private ImageCompressTask imageCompressTask;
   /**
    * Holds the upload subscriptions made by ImageCompressListener; disposing it in onDestroy stops
    * their results from reaching this activity after it is destroyed.
    */
   private final CompositeDisposable disposables = new CompositeDisposable();

   /**
    * Created once with this activity, so every compression task reports to the same listener,
    * which reaches back through the static accessors below.
    */
   private final ImageCompressTaskListener iImageCompressTaskListener = new ImageCompressListener(this);
   // Checks that a URI can actually be opened for reading.
   private boolean canOpenInputStream(@NonNull Uri uri) {
      try {
         InputStream is = getContentResolver().openInputStream(uri);
         // A null stream from the resolver counts as unreadable, and any exception from opening it
         // also gives false; the stream is closed at once because only its availability matters.
         boolean ok = is != null;
         if (is != null) {
            is.close();
         }
         return ok;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Shares filePath, which only a successful crop sets; before any crop, the photo as shown.
    */
   private void shareImage() {
      // Replaces the process-wide VM policy with one that enables no checks; the change stays in
      // force for the rest of the process, not just this share.
      StrictMode.VmPolicy builder1 = new StrictMode.VmPolicy.Builder().build();
      StrictMode.setVmPolicy(builder1);
      // A raw list holding exactly one URI, passed as the stream extra of the multi-send action.
      ArrayList files = new ArrayList();
      files.add(filePath != null ? filePath : photoUri);
      try {
         Intent intent = new Intent();
         intent.setAction("android.intent.action.SEND_MULTIPLE");
         intent.putParcelableArrayListExtra("android.intent.extra.STREAM", files);

         intent.setType("*/*");
         startActivity(Intent.createChooser(intent, "Share images to.."));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   // Maps a known image MIME type to a file extension so the cached copy gets the
   // right suffix (returns null if the type is unknown).
   @Nullable
   private String guessImageExtension(@NonNull Uri uri) {
      // getType can return null for an unresolvable URI, which falls through to null here just
      // like any unlisted type.
      String mime = getContentResolver().getType(uri);
      if ("image/jpeg".equals(mime)) {
         return "jpg";
      }
      if ("image/png".equals(mime)) {
         return "png";
      }
      if ("image/webp".equals(mime)) {
         return "webp";
      }
      if ("image/heic".equals(mime)) {
         return "heic";
      }
      if ("image/heif".equals(mime)) {
         return "heif";
      }
      return null;
   }

   // Copies the (possibly content://) source image into our cache dir so we can
   // work with a real File. Returns null on failure.
   @Nullable
   private File stageUriToCache(@NonNull Uri uri) {
      // Both streams sit in try-with-resources, so they close even when the copy throws, and the
      // failure then ends in the catch that returns null.
      try (InputStream is = getContentResolver().openInputStream(uri)) {
         if (is == null) return null;
         File dir = new File(getCacheDir(), "images");
         if (!dir.exists()) dir.mkdirs();
         String ext = guessImageExtension(uri);
         // Unknown or unlisted MIME types are staged with a jpg suffix; for example, an image/gif
         // source becomes staged_<millis>.jpg.
         if (ext == null) ext = "jpg";
         File staged = new File(dir, "staged_" + System.currentTimeMillis() + "." + ext);
         try (OutputStream os = new FileOutputStream(staged)) {
            StreamUtils.copy(is, os);
         }
         return staged;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Copies the bytes behind uri into the file at currentImageUrl, first choosing a timestamped
    * .png name under external storage when that field is null. Errors are printed and otherwise
    * ignored, so the caller gets no signal of failure.
    */
   private void updateFile(android.net.Uri uri) {
      if(this.currentImageUrl == null) {
         this.currentImageUrl = Environment.getExternalStorageDirectory().getPath() + File.separator + DateUtils.format(new Date(), "yyyyMMdd_HH_mm_ss") + ".png";
      }

      try {
         InputStream inputStream = this.getContentResolver().openInputStream(uri);
         if(inputStream == null) {
            return;
         }

         FileOutputStream outputStream = new FileOutputStream(new File(this.currentImageUrl));
         StreamUtils.copy(inputStream, outputStream);
         inputStream.close();
         outputStream.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * These static accessors give ImageCompressListener, a separate class, access to this
    * activity's private view model and disposables.
    */
   public static HomeViewModel getHomeViewModel(EditPhotoActivity activity) {
      return activity.mHomeViewModel;
   }

   public static android.net.Uri getPhotoUri(EditPhotoActivity activity) {
      return activity.photoUri;
   }

   public static void uploadFromUriStatic(EditPhotoActivity activity, android.net.Uri uri) {
      activity.uploadFromUri(uri);
   }

   /**
    * Stages a copy in the cache, then queues compression; nothing is uploaded here, because the
    * compressed file reaches ImageCompressListener.onCompressed, which starts the upload.
    */
   private void uploadFromUri(@NonNull Uri uri) {
      try {
         File file = stageUriToCache(uri);
         // Staging fails when the source cannot be opened or the copy cannot be written, and the
         // user then gets a toast instead of a queued task.
         if (file == null) {
            Toast.makeText(this, getString(R.string.unable_to_open_file_from_here), Toast.LENGTH_LONG)
                    .show();
            return;
         }
         imageCompressTask = new ImageCompressTask(this, file.getAbsolutePath(), iImageCompressTaskListener);
         mExecutorService.execute(imageCompressTask);
      } catch (Exception e) {
         e.printStackTrace();
         Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
      }
   }

   public static CompositeDisposable getDisposables(EditPhotoActivity activity) {
      return activity.disposables;
   }

   /**
    * Registers the back-press dialog and all five button handlers. Each handler reads photoUri
    * only when clicked, so calling this before onCreate sets photoUri still works.
    */
   public void clickBtn() {
      this.onBackPressedEvents();
      this.binding.btnBack.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // The handInternFragment flow runs first, and finish happens only in onNextScreen, so
            // the screen closes once that flow hands control back.
            EditPhotoActivity.this.handInternFragment(AdEvent.EDIT_PHOTO_TO_BACK.getKey(), new OnInternAdsListener() {
               public void onNextScreen() {
                  EditPhotoActivity.this.finish();
               }
            });
         }
      });
      this.binding.btnShareApp.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", "Hey check out this new app: https://play.google.com/store/apps/details?id=com.calbedor.photosearch.searchbyimage2020");
            EditPhotoActivity.this.startActivity(Intent.createChooser(intent, "Share"));
         }
      });
      this.binding.btnCrop.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            EditPhotoActivity.this.pushEventButton(ButtonClickInfo.CROP);
            if(EditPhotoActivity.this.photoUri != null) {
               // Starts the cropper on the original photo; its result arrives in onActivityResult.
               CropImage.activity(EditPhotoActivity.this.photoUri).start(EditPhotoActivity.this);
            }

         }
      });
      this.binding.btnSearch.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            if(EditPhotoActivity.this.photoUri == null) {
               Toast.makeText(EditPhotoActivity.this, EditPhotoActivity.this.getString(R.string.no_image_selected), Toast.LENGTH_LONG).show();
               return;
            }
            // VIP users upload straight away; everyone else goes through the IAP config for the
            // search feature.
            if (!App.isVip()) {
               MemberShipIAPResponse iapResponse = MemberShipResponse.getInstance().getIAPResponse(BConstants.IAP_CONFIG, PremiumFeature.SEARCH.getKey());
               if (iapResponse != null) {
                  // A free-use count of -1 uploads at once. Any other value, such as 3, records
                  // the click and runs handButtonPremium, whose listener uploads when the reward
                  // fails to show or on its failed-back callback.
                  if (iapResponse.getFreeNumberUse() == -1) {
                     uploadFromUri(photoUri);
                  } else {
                     pushEventButton(ButtonClickInfo.SEARCH);
                     DataEvents.LOG_EVENT_PURCHASE_BUTTON_ID =
                             ButtonClickInfo.SEARCH.getKey();

                     handButtonPremium(PremiumFeature.SEARCH.getKey(), new IAPBtnListener() {
                        @Override
                        public void onFailedShowReward() {
                           uploadFromUri(photoUri);
                        }

                        @Override
                        public void failedBackListener() {
                           uploadFromUri(photoUri);
                        }
                     }, PremiumFeature.SEARCH.getKey());
                  }
               }
            } else {
               uploadFromUri(photoUri);
            }
         }
      });
      this.binding.btnShare.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            shareImage();
         }
      });
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only request code 203 is handled here. A resultCode of -1 equals Activity.RESULT_OK, and
      // on 204 the crop result's error is printed.
      if(requestCode == 203) {
         CropImageView.CropResult result = CropImage.getActivityResult(data);
         if(resultCode == -1) {
            // photoUri stays unchanged, and from now on shareImage prefers this cropped URI over
            // it.
            this.filePath = result.getUri();
            this.updateFile(this.filePath);
            RequestBuilder<Drawable> requestBuilder =
                    Glide.with(this)
                            .load(this.filePath)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .centerCrop()
                            .error(R.drawable.image_placeholder)
                            .placeholder(this.placeholder);

            requestBuilder.into(this.binding.ivImage);
         } else if(resultCode == 204) {
            result.getError().printStackTrace();
         }
      }
   }

   /**
    * The callback is created enabled, so every system back press shows the exit dialog instead of
    * closing; only onConfirm finishes the screen, and cancel leaves it open.
    */
   public void onBackPressedEvents() {
      this.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
         public void handleOnBackPressed() {
            ExitDialog.ExitListener listener = new ExitDialog.ExitListener() {
               public void actionCancel() {
               }

               public void onConfirm() {
                  EditPhotoActivity.this.finish();
               }
            };
            String title = EditPhotoActivity.this.getString(R.string.exit_page);
            String message = EditPhotoActivity.this.getString(R.string.confirm_exit_page);
            (new ExitDialog(EditPhotoActivity.this, title, message, listener)).show();
         }
      });
   }

   @Override
   public void onCreate(Bundle bundle) {
      isLoadingDialog = true;
      super.onCreate(bundle);
      this.binding = ActivityEditPhotoBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      // Buttons are wired before the extra is checked; this is harmless because each failure below
      // calls finish.
      this.clickBtn();
      this.mHomeViewModel = (new ViewModelProvider(this)).get(HomeViewModel.class);
      String stringExtra = this.getIntent().getStringExtra("photo_uri");
      // A missing or blank extra closes the screen at once, and the return keeps the Glide load
      // from running without a URI.
      if (stringExtra == null || stringExtra.trim().isEmpty()) {
         Toast.makeText(this, this.getString(R.string.no_photo_uri_provided), Toast.LENGTH_LONG).show();
         this.finish();
         return;
      }
      this.photoUri = Uri.parse(stringExtra);
      // Validate URI is readable before attempting to load it
      if (!canOpenInputStream(this.photoUri)) {
         Toast.makeText(this, getString(R.string.unable_to_read_image), Toast.LENGTH_LONG).show();
         finish();
         return;
      }
      RequestBuilder<Drawable> requestBuilder =
              Glide.with(this)
                      .load(this.photoUri)
                      .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                      .priority(Priority.HIGH)
                      .centerCrop()
                      .placeholder(R.drawable.image_placeholder)
                      .error(R.drawable.image_placeholder);
      requestBuilder.into(this.binding.ivImage);

   }

   @Override
   public void onDestroy() {
      // Disposing first cancels in-flight uploads so their callbacks do not touch this activity;
      // shutdown lets already queued compression tasks finish but accepts no new ones.
      this.disposables.dispose();
      this.mExecutorService.shutdown();
      mExecutorService = null;
      imageCompressTask = null;
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Banner space is shown only for non-VIP users and is filled only when a banner config
      // exists for this screen; for VIP users the container keeps its layout visibility.
      if(!App.isVip()) {
         this.binding.adViewContainer.setVisibility(View.VISIBLE);
         MemberShipBannerAdsResponse bannerAdsResponse = MembershipConfigHelper.getBannerAds(BannerScreen.EDIT_PHOTO);
         Log.d("BaseActivity", "AudioShowActivity " + bannerAdsResponse);
         if(bannerAdsResponse != null) {
            this.showBannerAdsWithContainer(this.binding.adContainerGroup, this.binding.adViewContainer, bannerAdsResponse, false);
         }
      }
   }
}
