/*
 * Shows one section of the book as a drawer list of entry titles beside a body text view, filled
 * from a menu array and a content array picked by the "data" int extra. The shared index field
 * selects the entry shown. The next and back buttons, drawer taps and restored state all change
 * index and then call setValuesOfTextViews, which keeps the list selection, title, body, scroll
 * position and drawer in step. A banner view is attached at once but only requested a minute
 * later. Showing the entry at position 4 requests an interstitial that is shown as soon as it
 * loads.
 */
package com.raldetro.manazil_alsaayirin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Section extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private MyAdapter adapter;
    /**
     * Entry titles for the drawer and the title view. The adapter reads this array directly, so it
     * must be assigned before the adapter is set.
     */
    String[] itemsOfListView;
    /**
     * Entry bodies, read with the same index as itemsOfListView, so it needs at least as many
     * items as the menu array.
     */
    String[] itemsOfPrayBody;
    private ListView listView;
    /**
     * Position of the entry on screen, kept within 0 to itemsOfListView.length-1 and saved under
     * "counter" across recreation.
     */
    int index =0;
    static DrawerLayout mDrawerLayout;
    ScrollView scrollView ;
    Typeface typeface, typeface_content;
    TextView tv_pray_body, tv_title,toolbarTitle;
    Context context;


    //Admob
    private InterstitialAd interstitialAd;
    AdView adView;
    /**
     * Created while the activity is built on the main thread, so the delayed banner request runs
     * there.
     */
    Handler handler = new Handler();
    FrameLayout frameLayout;
    //endAdmob
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);
        //Admob
        frameLayout = findViewById(R.id.adview);
        // The size is not set here; loadBanner sets it just before loadAd, because a banner needs
        // a size before it can load.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.top_ads));
        frameLayout.addView(adView);
        // Delays the first banner request by 60,000 ms after the screen is created.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        },60_000);
        //EndAdmob
        scrollView=findViewById(R.id.scroll_albidayat);
        //settingFonts
        typeface = Typeface.createFromAsset(getAssets(), "andlso.ttf");
        typeface_content = Typeface.createFromAsset(getAssets(), "Uthmanic.otf");
        // A fresh launch starts at the first entry. On recreation, such as after rotation, the
        // saved "counter" value is restored, falling back to 0 if it is absent.
        if (savedInstanceState == null) {
            index=0;
        } else {
            L.m("else index==" + index);
            index = savedInstanceState.getInt("counter",0);
        }
        context = this;
        tv_title = findViewById(R.id.tv_title);
        tv_pray_body = findViewById(R.id.tv_pray_body);
        Toolbar toolbar = findViewById(R.id.title_bar);

        setSupportActionBar(toolbar);
         toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        tv_pray_body.setTypeface(typeface_content);
        tv_title.setTypeface(typeface_content);
        toolbarTitle.setTypeface(typeface);

        Intent intent = getIntent();

        // Values 1 to 10 pick one of ten menu/content array pairs and the matching Arabic toolbar
        // title. A missing extra reads as 0 and, like any other value, falls to default, which
        // loads the same arrays as case 1.
        switch (intent.getIntExtra("data", 0)) {
            case 1:
                itemsOfListView = context.getResources().getStringArray(R.array.albidayat_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.albidayat_content);
                toolbarTitle.setText("قسم البدايات");
                break;
            case 2:
                itemsOfListView = context.getResources().getStringArray(R.array.alabwab_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.alabwab_content);
                toolbarTitle.setText("قسم الأبواب");
                break;
            case 3:
                itemsOfListView = context.getResources().getStringArray(R.array.almueamalat_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.almueamalat_content);
                toolbarTitle.setText("قسم المعاملات");
                break;
            case 4:
                itemsOfListView = context.getResources().getStringArray(R.array.alakhlaq_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.alakhlaq_content);
                toolbarTitle.setText("قسم الأخلاق");
                break;
            case 5:
                itemsOfListView = context.getResources().getStringArray(R.array.alusul_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.alusul_content);
                toolbarTitle.setText("قسم الْأُصُول");
                break;
            case 6:
                itemsOfListView = context.getResources().getStringArray(R.array.alawadia_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.alawadia_content);
                toolbarTitle.setText("قسم الأودية");
                break;
            case 7:
                itemsOfListView = context.getResources().getStringArray(R.array.alahwal_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.alahwal_content);
                toolbarTitle.setText("قسم الْأَحْوَال");
                break;
            case 8:
                itemsOfListView = context.getResources().getStringArray(R.array.alwilayat_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.alwilayat_content);
                toolbarTitle.setText("قسم  الولايات");
                break;
            case 9:
                itemsOfListView = context.getResources().getStringArray(R.array.alhaqayiq_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.alhaqayiq_content);
                toolbarTitle.setText("قسم الْحَقَائِق");
                break;
            case 10:
                itemsOfListView = context.getResources().getStringArray(R.array.alnhayat_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.alnhayat_content);
                toolbarTitle.setText("قسم النهايات");
                break;


            default:
                itemsOfListView = context.getResources().getStringArray(R.array.albidayat_menu);
                itemsOfPrayBody = context.getResources().getStringArray(R.array.albidayat_content);
                toolbarTitle.setText("قسم البدايات");
                break;
        }

        //Set Toolbar
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back_toolbar);

        // This has to come after the switch, because getCount and getView read itemsOfListView on
        // every call.
        adapter = new MyAdapter(context);
        listView = findViewById(R.id.listDrawer);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        mDrawerLayout = findViewById(R.id.drawerLayout);
        LinearLayout mDrawerLayout1 = findViewById(R.id.linerVDrawer);

        // Runs only after listView, scrollView and mDrawerLayout are all found, since the first
        // display uses each of them.
        setValuesOfTextViews();
        // The same helper wires all three buttons, and each button's own view id chooses its
        // action.
        setBtnNavigation(R.id.id_menu);
        setBtnNavigation(R.id.pray_next);
        setBtnNavigation(R.id.pray_back);

    }

    /**
     * Asks for an adaptive size matching the screen width, then issues one ad request on the
     * already attached AdView.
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
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 px at density 2.625 gives 411 after the int cast drops the fraction.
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
     * Builds a fresh request each call and shows the ad as soon as it loads. The full-screen
     * callbacks only log. On a load failure the message is logged and nothing is shown.
     */
    public void loadInterstitialAd(){
        AdRequest adRequest =new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_Ads), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                L.m("Ad Loaded");
                interstitialAd.show(Section.this);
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
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("counter", index);
    }

    /**
     * The img argument serves both to find the ImageView and as the switch key inside the click
     * handler, so it must be one of the three ids handled there.
     */
    private void setBtnNavigation(final int img) {
        ImageView imageView = findViewById(img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (img) {
                    case R.id.id_menu:
                        checkDrawer();
                        break;
                    case R.id.pray_next:
                        // Forward wraps around. With 10 entries, next from 9 makes index 10, which
                        // is not below 10, so it resets to 0.
                        index++;
                        if(index<itemsOfListView.length){
                            setValuesOfTextViews();
                        }else{
                            index=0;
                            setValuesOfTextViews();
                        }

                        break;
                    case R.id.pray_back:
                        // Back from 0 goes to length-1. Any other value just shows index-1.
                        index--;

                        if (index<0) {
                            index=itemsOfListView.length-1;
                            setValuesOfTextViews();
                        } else {
                            setValuesOfTextViews();
                        }

                        break;
                }

            }
        });

    }

    /**
     * Needs index within both arrays. It selects and checks the drawer row, scrolls the body back
     * up, sets both texts and closes the right drawer, so every path that changes index must call
     * this afterwards.
     */
    private void setValuesOfTextViews() {

        listView.setSelection(index);
        listView.setItemChecked(index, true);
        scrollView.scrollTo(0,scrollView.getTop());
        tv_pray_body.setText(itemsOfPrayBody[index]);
        tv_title.setText(itemsOfListView[index]);

        mDrawerLayout.closeDrawer(Gravity.RIGHT);
        // Requests an interstitial each time the entry at position 4 is shown, whether it is
        // reached by next, back, a drawer tap or a restored state.
        if (index==4){
            loadInterstitialAd();
        }
    }

    /**
     * Toggles the drawer, so the menu button both opens and closes it.
     */
    private void checkDrawer() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's back arrow ends this screen and returns to the one that launched it.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        setTitle(adapter.getItem(position));
        index=position;
        setValuesOfTextViews();
        mDrawerLayout.closeDrawers();
    }

    private void setTitle(Object item) {

        // The cast holds because getItem returns entries of the String array, and a String is a
        // CharSequence.
        tv_title.setText((CharSequence) item);
    }


    //MyAdapter

    class MyAdapter extends BaseAdapter {

        public MyAdapter(Context context) {

        }

        @Override
        public int getCount() {
            // Follows whichever section's array onCreate loaded, so the drawer list always matches
            // the body content.
            return itemsOfListView.length;
        }

        @Override
        public Object getItem(int position) {
            return itemsOfListView[position];
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //SettingFont
            Typeface typefaceList = Typeface.createFromAsset(getAssets(), "simpo.ttf");
            TextView tv;
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.da_item, parent, false);
            }
            tv = convertView.findViewById(R.id.tv_list);
            tv.setTypeface(typefaceList);

            tv.setText(itemsOfListView[position]);
            return convertView;

        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions, matching the index used everywhere else.
            return position;
        }
    }

    @Override
    protected void onDestroy() {
        // The banner must not load on a screen that is gone, so the delayed runnable goes too.
        handler.removeCallbacksAndMessages(null);
        // Releases the banner view's resources before the activity goes away.
        adView.destroy();
        super.onDestroy();
    }


}
