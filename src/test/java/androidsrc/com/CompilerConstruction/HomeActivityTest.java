package androidsrc.com.CompilerConstruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileInputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeActivityTest.ShadowPdfProcessor.class)
public class HomeActivityTest {
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final ListView list = home.findViewById(R.id.list);

    /**
     * Passes the row as both position and id, then takes the activity that the click asked to
     * start.
     */
    private Intent open(int row) {
        list.performItemClick(null, row, row);
        return shadowOf(home).getNextStartedActivity();
    }

    private static int pagesShown(Intent intent) {
        LoadPdf reader = Robolectric.buildActivity(LoadPdf.class, intent).setup().get();
        return ((LinearLayout) reader.findViewById(R.id.pages)).getChildCount();
    }

    @Test
    public void listsChaptersAndTapOpensThatChapter() {
        assertEquals(16, list.getAdapter().getCount());
        View row = list.getAdapter().getView(15, null, list);
        assertEquals("Chapter 16", ((TextView) row.findViewById(R.id.title)).getText());
        assertEquals("Code Optimization", ((TextView) row.findViewById(R.id.subtitle)).getText());

        Intent intent = open(15);
        assertEquals(LoadPdf.class.getName(), intent.getComponent().getClassName());
        assertEquals(15, intent.getIntExtra("chapter", -1));
    }

    @Test
    public void chapterShowsItsPdfsPagesOrNoneWithoutOne() {
        assertEquals(1, pagesShown(open(0)));
        // Extra 16 asks for chapter17.pdf, past the 16 listed chapters, so the reader is expected
        // to show nothing.
        assertEquals(0, pagesShown(new Intent().putExtra("chapter", 16)));
    }

    @Test
    public void bannerIsLoaded() {
        assertEquals("Ad", ((AdView) home.findViewById(R.id.adView)).getText());
    }

    @Test
    public void interstitialIsTriedOnEverySecondOpenAndReloaded() {
        InterstitialAd ad = ReflectionHelpers.getField(home, "interstitialAd");
        AdListener reload = ReflectionHelpers.getField(ad, "listener");
        int[] shown = {0};
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
                reload.onAdClosed();
            }
        });
        for (int open = 1; open <= 4; open++) {
            open(open - 1);
            // Integer division gives 0, 1, 1, 2 for opens 1 to 4, so the ad must show on the
            // second and fourth open.
            assertEquals(open / 2, shown[0]);
            // show clears loaded, so this holds only if the original listener loads a new ad on
            // close.
            assertTrue(ad.isLoaded());
        }
    }

    /** Stands in for the native PDF reader, which Robolectric lacks. */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    public static class ShadowPdfProcessor {
        private int pages;

        @Implementation
        protected void create(ParcelFileDescriptor input, LoadParams params) {
            Scanner pdf = new Scanner(new FileInputStream(input.getFileDescriptor()));
            // Takes the first /Count token in the file; substring(7) drops the seven characters of
            // /Count and its space, leaving the number.
            pages = Integer.parseInt(pdf.findWithinHorizon("/Count \\d+", 0).substring(7));
        }

        @Implementation
        protected int getNumPages() { return pages; }

        /**
         * Every page is 100 by 100 and rendering draws nothing, so tests can count pages but not
         * check their pixels.
         */
        @Implementation
        protected int getPageWidth(int page) { return 100; }

        @Implementation
        protected int getPageHeight(int page) { return 100; }

        @Implementation
        protected void retainPage(int page) { }

        @Implementation
        protected void releasePage(int page) { }

        @Implementation
        protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forms) { }
    }
}
