/*
 * Startup screen that shows a choice panel, stores the choice, then starts ads and moves on to
 * MainActivity. onCreate reads the completed flag from App. If the flag is set, it goes straight
 * to the loading view and ad setup; otherwise it inflates the first panel. Buttons on that panel
 * or on the more-options panel remove their own view, save both flags and join the same setup
 * path. Setup hands nextActivity to Ads as a callback and schedules callLoadingComplete five
 * seconds later.
 */
package com.peldato.wednesday;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.peldato.wednesday.databinding.ActivityLoaderBinding;
import com.peldato.wednesday.databinding.PieceGdprBinding;
import com.peldato.wednesday.databinding.PieceMoreOptionsBinding;

import java.util.Objects;

public class Loader extends AppCompatActivity {

    private ActivityLoaderBinding _binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set here, before the stub fields of _binding are read below.
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_loader);

        if (App.getInstance().getIsGDPRCompleted()) {
            initializeAdsAndOpenMainActivity();
        } else {
            showGDPRRequest();
        }
    }

    private void initializeAdsAndOpenMainActivity() {
        // The isInflated guard keeps a second call from inflating again. The try block drops any
        // inflate exception, so ad setup still runs.
        if (!_binding.normal.isInflated()) {
            try{ Objects.requireNonNull(_binding.normal.getViewStub()).inflate(); } catch (Exception err){/* ViewStub was inflated */}

            // Reads the personalization flag that initializeAdsWithGDPR has already saved on the
            // choice path. nextActivity is passed as the callback.
            App.getInstance().ads.initialize(this,App.getInstance().getIsAdsPersonalized(), this::nextActivity);
            // Nothing cancels this delayed post, so it runs 5000 ms later on the main thread even
            // after nextActivity has finished the activity.
            new Handler(Looper.getMainLooper()).postDelayed(() -> App.getInstance().ads.callLoadingComplete(),5000);
        }
    }

    private void showGDPRRequest() {
        if (!_binding.gdpr.isInflated()) {
            // The listener has to be registered before inflate() below, because the stub calls it
            // during inflation and a later registration would leave the buttons unwired.
            Objects.requireNonNull(_binding.gdpr.getViewStub()).setOnInflateListener((stub,inflated) -> {
                PieceGdprBinding binding = PieceGdprBinding.bind(inflated);
                // Each button first detaches the panel's root from its parent, so the panel
                // disappears before the next step runs.
                binding.btnAccept.setOnClickListener(view -> {
                    ((ViewGroup)binding.getRoot().getParent()).removeView(binding.getRoot());
                    initializeAdsWithGDPR(true);
                });
                binding.btnMoreOptions.setOnClickListener(view ->{
                    ((ViewGroup)binding.getRoot().getParent()).removeView(binding.getRoot());
                    showMoreOptions();
                });

                // Opens the link string with any app that handles ACTION_VIEW; if no app can
                // handle it, startActivity throws.
                binding.btnPrivacy.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link)))));
                binding.btnTermsOfUse.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_use_link)))));

                textViewUnderline(binding.btnMoreOptions);
                textViewUnderline(binding.btnPrivacy);
                textViewUnderline(binding.btnTermsOfUse);

            });
            _binding.gdpr.getViewStub().inflate();
        }
    }

    private void textViewUnderline(AppCompatTextView view){
        // Copies the current text and underlines it from 0 to its full length; a 7-character label
        // gets all 7 characters underlined.
        SpannableString spannableString = new SpannableString(view.getText());
        spannableString.setSpan(new UnderlineSpan(), 0,spannableString.length(), 0);
        view.setText(spannableString);
    }

    private void showMoreOptions() {
        // By this point the first panel has removed itself; this also hides the gdpr stub if it is
        // still in the layout.
        Objects.requireNonNull(_binding.gdpr.getViewStub()).setVisibility(View.GONE);

        if (!_binding.moreOptions.isInflated()) {
            Objects.requireNonNull(_binding.moreOptions.getViewStub()).setOnInflateListener((stub,inflated) -> {
                PieceMoreOptionsBinding binding = PieceMoreOptionsBinding.bind(inflated);
                binding.btnAccept.setOnClickListener(view -> {
                    ((ViewGroup)binding.getRoot().getParent()).removeView(binding.getRoot());
                    initializeAdsWithGDPR(true);
                });
                binding.btnDisablePersonalizedAds.setOnClickListener(view -> {
                    ((ViewGroup)binding.getRoot().getParent()).removeView(binding.getRoot());
                    initializeAdsWithGDPR(false);
                });

                // The two link strings fill the format string's first and second arguments, and
                // the result is then parsed as HTML into a styled text.
                binding.tip.setText(HtmlCompat.fromHtml(getString(
                        R.string.read_out_privacy_policy_and_terms_of_use,
                        getString(R.string.privacy_policy_link),
                        getString(R.string.terms_of_use_link)
                ), HtmlCompat.FROM_HTML_MODE_COMPACT));
                
                binding.tip.setLinksClickable(true);
                // LinkMovementMethod makes the parsed link spans respond to taps.
                binding.tip.setMovementMethod(LinkMovementMethod.getInstance());
            });
            _binding.moreOptions.getViewStub().inflate();
        }
    }

    private void initializeAdsWithGDPR(boolean isPersonalized) {
        // Both flags are saved before ad setup, which reads the personalization flag. The
        // completed flag makes later launches skip the panels.
        App.getInstance().setIsGDPRCompleted(true);

        App.getInstance().setIsAdsPersonalized(isPersonalized);

        initializeAdsAndOpenMainActivity();
    }

    private void nextActivity() {
        // If startActivity throws, the exception is dropped and finish is skipped, so this screen
        // stays open.
        try {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }catch (Exception ignored){}
    }

}
