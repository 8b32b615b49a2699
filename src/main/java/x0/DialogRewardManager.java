package x0;

import android.app.Activity;
import android.app.Dialog;

import com.calbedor.photosearch.searchbyimage2020.databinding.DialogRewardOfferBinding;
import com.galtano.bqsdk.admob.BaseAdCallback;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.admob.v2.FullScreenContentListener;
import com.galtano.bqsdk.membership.MemberShipRewardListener;

/**
 * The reward offer of a premium feature (BaseActivity.showReward): a dialog offering a rewarded
 * video. Watching it to the reward lets the feature through (onShowReward); a video that cannot
 * load or show reports onFailedShowReward. Closing the dialog, or leaving the video before the
 * reward, lets nothing through.
 */
public class DialogRewardManager {
    private final Activity activity;
    private Dialog dialog;

    public DialogRewardManager(Activity activity) {
        this.activity = activity;
    }

    public void show(MemberShipRewardListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        // The video loads while the offer is on screen, so that Watch can show it.
        AdsManager.Companion.getInstance().loadRewardAd(new BaseAdCallback());
        DialogRewardOfferBinding binding = DialogRewardOfferBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        binding.btnClose.setOnClickListener(v -> dialog.dismiss());
        binding.btnWatchAds.setOnClickListener(v -> {
            dialog.dismiss();
            showRewardAds(listener);
        });
        dialog.show();
    }

    private void showRewardAds(MemberShipRewardListener listener) {
        AdsManager.Companion.getInstance().showRewardAds(activity, new FullScreenContentListener() {
            private boolean rewarded = false;

            @Override
            public void onReward() {
                rewarded = true;
                listener.onRevReward();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (rewarded) {
                    listener.onShowReward();
                }
            }

            @Override
            public void onFailedToLoad() {
                listener.onFailedShowReward();
            }

            @Override
            public void onNavigateToNextScreen() {
                // showRewardAds reports a failure to show this way.
                listener.onFailedShowReward();
            }
        });
    }
}
