/*
 * Top-level menu that lists the book's section headers and opens either the introduction screen
 * (row 0) or Section, passing the row number as the "data" extra. The last tapped row is saved in
 * this activity's private preferences and handed to the list adapter on the next creation. A
 * floating button toggles three secondary buttons with open and close animations, and each of
 * those starts another screen. The Mobile Ads SDK is initialized here, and a banner is attached at
 * once but requested only 70 seconds later.
 */
package com.raldetro.manazil_alsaayirin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SectionsMenu extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private MyAdapterOop_text adapter;
    private ListView listView;
    Context context;
    String[] itemsOfListView;
    FloatingActionButton fab1, about_btn, author_btn, link_btn;
    /**
     * Starts true, so the first tap on the main floating button reveals the three secondary
     * buttons.
     */
    Boolean buttonsHidden = true;
    SharedPreferences prefrences;
    SharedPreferences.Editor editor;
    /**
     * Preference key for the last tapped row position.
     */
    public static final String LIST_NO = "list_no";

    //Admob
    private InterstitialAd interstitialAd;
    AdView adView;
    Handler handler = new Handler();
    FrameLayout frameLayout;
    //endAdmob
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sections_menu);

        //Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                L.m("inti admob done");
            }
        });
        frameLayout = findViewById(R.id.adview);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.top_ads));
        frameLayout.addView(adView);
       // The banner request waits 70,000 ms after the screen is created.
       handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        },70_000);
        //EndAdmob
        Typeface typeface = Typeface.createFromAsset(getAssets(), "andlso.ttf");
        // These preferences belong to this activity only, so LIST_NO is not visible to other
        // activities through getPreferences.
        prefrences = getPreferences(MODE_PRIVATE);
        editor = prefrences.edit();
        context = this;
        itemsOfListView = getResources().getStringArray(R.array.app_menu_header);
        Toolbar toolbar = findViewById(R.id.title_bar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(typeface);

        // The adapter is given the saved row position, or 0 when nothing has been saved yet.
        adapter = new MyAdapterOop_text(context, itemsOfListView, prefrences.getInt(LIST_NO, 0));
        listView = findViewById(R.id.listDrawer);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);


        fab1 = findViewById(R.id.add_btn);
        about_btn = findViewById(R.id.about_btn);
        author_btn = findViewById(R.id.author_btn);
        link_btn = findViewById(R.id.link_btn);
        // The animations are loaded once and reused on every toggle.
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_open_anim);
        Animation rotateBack = AnimationUtils.loadAnimation(this, R.anim.rotate_close_anim);

        Animation Open = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        Animation Close = AnimationUtils.loadAnimation(this, R.anim.fab_close);
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening makes the three buttons visible and clickable. Closing makes them
                // invisible and not clickable, so hidden buttons cannot be tapped. The flag flips
                // at the end of each branch, so taps alternate between the two.
                if (buttonsHidden) {
                    fab1.startAnimation(rotate);
                    about_btn.startAnimation(Open);
                    author_btn.startAnimation(Open);
                    link_btn.startAnimation(Open);

                    about_btn.setVisibility(View.VISIBLE);
                    author_btn.setVisibility(View.VISIBLE);
                    link_btn.setVisibility(View.VISIBLE);

                    about_btn.setClickable(true);
                    author_btn.setClickable(true);
                    link_btn.setClickable(true);
                    buttonsHidden = false;
                } else {
                    fab1.startAnimation(rotateBack);
                    about_btn.startAnimation(Close);
                    author_btn.startAnimation(Close);
                    link_btn.startAnimation(Close);
                    about_btn.setVisibility(View.INVISIBLE);
                    author_btn.setVisibility(View.INVISIBLE);
                    link_btn.setVisibility(View.INVISIBLE);

                    about_btn.setClickable(false);
                    author_btn.setClickable(false);
                    link_btn.setClickable(false);
                    buttonsHidden = true;
                }
            }
        });
        about_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each secondary button starts its screen with the same slide-in and slide-out
                // transition.
                startActivity(new Intent(context, AboutUs.class));
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
            }
        });
        author_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Author.class);
                // Author is started with a fixed "cat" extra, as Pages is below with its own
                // value.
                intent.putExtra("cat", 100100);
                startActivity(intent);
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
            }
        });
        link_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Pages.class);
                intent.putExtra("cat", 100);
                startActivity(intent);
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
            }
        });

    }

    /**
     * Same flow as in Section: an adaptive size for the screen width is set on the attached
     * AdView, then one request is made.
     */
    private void loadBanner() {
        AdRequest adRequest =new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        //Set the adSize
        adView.setAdSize(adSize);
        //Load the ad
        adView.loadAd(adRequest);
    }
    /**
     * For example, a 720 px wide screen at density 2.0 gives an ad width of 360.
     */
    private AdSize getAdSize() {
        //Determine the screen width fo the AdView to fullwidth
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float widthPixel = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixel / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Loads an interstitial and shows it immediately once it loads. The callbacks only log, and a
     * load failure is logged with its message.
     */
    public void loadInterstitialAd(){
        AdRequest adRequest =new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_Ads), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                L.m("Ad Loaded");
                interstitialAd.show(SectionsMenu.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        L.m("Faild to show Ad");
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        L.m("Ad Shown Successfully");
                    }
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        L.m("Ad Dismissed / Closed");
                    }
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        L.m("Ad Impression Count");
                    }
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        L.m("Ad Clicked");
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                L.m("Failed to Load Ad because="+loadAdError.getMessage());
            }
        });
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        editor.putInt(LIST_NO, position);
        editor.commit();
        ImageView imageView = view.findViewById(R.id.favorite_icon);
        imageView.setImageResource(R.drawable.favorite);

        // Row 0 opens the introduction. Any other row passes its position as "data", which Section
        // maps to its cases 1 to 10.
        if (position != 0) {
            Intent intent = new Intent(context, Section.class);
            intent.putExtra("data", position);
            startActivity(intent);
        } else {
            startActivity(new Intent(context, Muqadima.class));
        }

    }

    @Override
    protected void onDestroy() {
        // The banner must not load on a screen that is gone, so the delayed runnable goes too.
        handler.removeCallbacksAndMessages(null);
        // Releases the banner view before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }


}
