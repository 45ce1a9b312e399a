/*
 * Robolectric tests of the first screen. Most tests start the app through Launcher, tap the
 * consent panels, then check which panel stub was inflated, what choice App saved, what consent
 * value the CAS settings got, and which activity ends up showing. The links are checked through
 * the spans on the text views and through the intents that the taps start. The last test calls the
 * data-binding mapper directly with views that carry no layout tag or the wrong one.
 */
package com.peldato.wednesday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.cleversolutions.ads.android.CAS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

    private final Launcher launcher = new Launcher();

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Robolectric's getNextStartedActivity returns the oldest recorded intent and removes it, so
     * two calls in a row read the intents of two taps in order.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The choice is saved, ads start with its consent, and the main screen opens. */
    private void assertConsentSavedAndMainOpens(boolean personalized) {
        assertTrue(App.getInstance().getIsGDPRCompleted());
        assertEquals(personalized, App.getInstance().getIsAdsPersonalized());
        // The CAS consent code follows the choice: personalized true expects 1 and false expects
        // 2.
        assertEquals(personalized ? 1 : 2, CAS.getSettings().getUserConsent());
        // showing() runs the looper and moves the launcher's stack on to the MainActivity the
        // loader asked for.
        assertTrue(launcher.showing() instanceof MainActivity);
    }

    @Test
    public void firstLaunchShowsConsentPanelWithLinks() {
        // With no saved consent, the Loader is still on top after launch's 5-second wait, showing
        // the gdpr panel.
        Activity loader = launcher.launch();

        assertTrue(loader instanceof Loader);
        // The inflated panel is found by its inflated id, so it is there only once its stub has
        // been inflated.
        assertNotNull(loader.findViewById(R.id.inflated_gdpr));
        assertEquals(loader.getString(R.string.btn_accept), text(loader, R.id.btn_accept).getText().toString());
        Spanned privacy = (Spanned) text(loader, R.id.btn_privacy).getText();
        // The privacy text must carry exactly one UnderlineSpan.
        assertEquals(1, privacy.getSpans(0, privacy.length(), UnderlineSpan.class).length);

        // Each link tap starts a view intent whose data is the link string; nextStarted reads
        // these intents in the order of the taps.
        text(loader, R.id.btn_privacy).performClick();
        assertEquals(loader.getString(R.string.privacy_policy_link), nextStarted().getDataString());
        text(loader, R.id.btn_terms_of_use).performClick();
        Intent terms = nextStarted();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(loader.getString(R.string.terms_of_use_link), terms.getDataString());
    }

    @Test
    public void acceptSavesPersonalizedConsentAndOpensMain() {
        Activity loader = launcher.launch();

        text(loader, R.id.btn_accept).performClick();

        // After accept, the gdpr panel is gone and the normal loading panel has been inflated in
        // its place.
        assertNull(loader.findViewById(R.id.inflated_gdpr));
        assertNotNull(loader.findViewById(R.id.inflated_normal));
        assertConsentSavedAndMainOpens(true);
        // The loader finishes itself on leaving, so the launcher's showing() drops it from the
        // stack.
        assertTrue(loader.isFinishing());
    }

    @Test
    public void moreOptionsShowsLinkedTipAndDeclineSavesNotPersonalized() {
        Activity loader = launcher.launch();

        text(loader, R.id.btn_more_options).performClick();

        assertNull(loader.findViewById(R.id.inflated_gdpr));
        assertNotNull(loader.findViewById(R.id.inflated_more_options));
        TextView tip = text(loader, R.id.tip);
        // The tip must carry at least two URLSpans: the first holds the privacy link and the
        // second the terms link.
        URLSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.getText().length(), URLSpan.class);
        assertEquals(loader.getString(R.string.privacy_policy_link), links[0].getURL());
        assertEquals(loader.getString(R.string.terms_of_use_link), links[1].getURL());
        // LinkMovementMethod is what lets taps on the URLSpans open them; without it the links
        // show but do nothing.
        assertTrue(tip.getMovementMethod() instanceof LinkMovementMethod);

        text(loader, R.id.btn_disable_personalized_ads).performClick();

        assertConsentSavedAndMainOpens(false);
    }

    @Test
    public void moreOptionsAcceptSavesPersonalized() {
        Activity loader = launcher.launch();
        // The accept button checked here belongs to the more-options panel, which now has the
        // btn_accept id, since the gdpr panel is gone.
        text(loader, R.id.btn_more_options).performClick();

        text(loader, R.id.btn_accept).performClick();

        assertConsentSavedAndMainOpens(true);
    }

    @Test
    public void laterLaunchSkipsConsentAndStartsAdsWithSavedChoice() {
        // The saved state matches an earlier launch that declined personalization, so no panel
        // should appear.
        App.getInstance().setIsGDPRCompleted(true);
        App.getInstance().setIsAdsPersonalized(false);

        assertTrue(launcher.launch() instanceof MainActivity);
        // 2 is the not-personalized consent code, as in assertConsentSavedAndMainOpens.
        assertEquals(2, CAS.getSettings().getUserConsent());
        // The ads mediation manager must exist even though the user saw no consent panel.
        assertNotNull(App.getInstance().ads.getMediationManager());
    }

    @Test
    public void mapperRejectsRootsWithoutTheLayoutTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());

        // A bare view with no tag at all is rejected with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.piece_gdpr));
        view.setTag("layout/piece_more_options_0");
        // A tag naming the more-options layout does not match the gdpr layout id, so the mapper
        // throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.piece_gdpr));
        // activity_main uses view binding, not data binding, so the mapper has no binder for it
        // and returns null.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_main));
    }
}
