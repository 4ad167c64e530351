/*
 * Shows the chapter list, opens a chapter's PDF screen on tap, and shows an interstitial ad after
 * every second tap. onCreate sets up a banner ad and an interstitial, then binds three parallel
 * arrays to ChapterAdapter. The click listener starts LoadPdf with the tapped position and counts
 * taps in clickCount, which keeps its value across clicks for as long as the activity lives.
 */
package androidsrc.com.CompilerConstruction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class HomeActivity extends AppCompatActivity {
    ListView listView;
    int clickCount = 0;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Row labels; this array, chapterTitles and chapterIcons are read at the same index, so all
     * three must keep the same length (16) and the same order.
     */
    String [] chapterNames = {
            "Chapter 1",
            "Chapter 2",
            "Chapter 3",
            "Chapter 4",
            "Chapter 5",
            "Chapter 6",
            "Chapter 7",
            "Chapter 8",
            "Chapter 9",
            "Chapter 10",
            "Chapter 11",
            "Chapter 12",
            "Chapter 13",
            "Chapter 14",
            "Chapter 15",
            "Chapter 16",
    };

    String [] chapterTitles = {
            "Introduction to Compiler Construction",
            "A Simple One Pass Compiler To Generate Bytecode for the JVM",
            "Lexical Analysis and Lexical Analyzer Generators",
            "Syntax Analysis Part I",
            "Syntax Analysis Part II",
            "Syntax Analysis Part III",
            "Syntax-Directed Tranlation Part I",
            "Syntax-Directed Tranlation Part II",
            "Static Checking and Type System",
            "Run Time Environments",
            "Intermediate Code Generation Part I",
            "Intermediate Code Generation Part II",
            "Code Generation Part I",
            "Code Generation Part II",
            "Code Generation Part III",
            "Code Optimization",
    };

    /**
     * Every row uses the same drawable; the Integer boxing matches ChapterAdapter's constructor.
     */
    Integer [] chapterIcons = {
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
            R.drawable.pya,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Initializes the Mobile Ads SDK before any ad is loaded; the banner request follows at
        // once.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The first interstitial request is made up front so an ad can be ready by the second tap.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener's onAdClosed() starts a new request, so another ad can be loading before the
        // next attempt.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });


        ChapterAdapter adapter = new ChapterAdapter(HomeActivity.this, chapterNames, chapterTitles, chapterIcons);
        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), LoadPdf.class);
                // Position is zero-based, so tapping "Chapter 1" sends 0 under the "chapter" key
                // for LoadPdf to read.
                i.putExtra("chapter", position);
                startActivity(i);
                // Show an interstitial on every second chapter opened
                clickCount++;
                // Example: the first tap makes clickCount 1 and nothing shows; the second makes it
                // 2, the ad shows if loaded, and the count returns to 0.
                if(clickCount >=2) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    // The count resets even when no ad was ready, so that skipped chance waits for
                    // two more taps rather than retrying on the next one.
                    clickCount=0;
                }

            }
        });
    }
}
