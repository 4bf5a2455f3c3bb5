/*
 * Robolectric tests of the recipes, trends and promotions screens, run against the stub server
 * with a freshly signed-in rep. opened taps a view, waits for the screen it starts, checks the
 * target class and returns the "uri" extra. Later steps compare that address with downloads and
 * shares. lastDownload reads the URI of the most recent request queued with the shadow
 * DownloadManager.
 */
package com.raldeto.salesteam;

import static com.raldeto.salesteam.AppTestSupport.context;
import static com.raldeto.salesteam.AppTestSupport.item;
import static com.raldeto.salesteam.AppTestSupport.text;
import static com.raldeto.salesteam.AppTestSupport.waitFor;
import static com.raldeto.salesteam.AppTestSupport.waitForItems;
import static com.raldeto.salesteam.AppTestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.ui.activities.PdfActivity;
import com.raldeto.salesteam.ui.activities.PromotionActivity;
import com.raldeto.salesteam.ui.activities.RecipesActivity;
import com.raldeto.salesteam.ui.activities.VideoActivity;
import com.raldeto.salesteam.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class ChefAndCycleTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.signInNewUser();
    }

    private static String opened(Activity activity, View tapped, Class<?> screen) {
        tapped.performClick();
        Intent intent = waitForStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Returns null when the started intent carries no "uri" extra.
        return intent.getStringExtra("uri");
    }

    private static String lastDownload() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE));
        // Requests are indexed from 0, so count minus one is the newest request.
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().toString();
    }

    @Test
    public void recipesAndTrendsAreShownARecipeOpensItsVideoATrendOpensIsDownloadedAndShared() {
        RecipesActivity recipes = Robolectric.setupActivity(RecipesActivity.class);
        RecyclerView grid = recipes.findViewById(R.id.receipe_recycler);
        waitForItems(grid, 2);
        assertEquals("Chicken Stock Risotto", text(item(grid, 0), R.id.recipename));
        // A recipe tile opens VideoActivity with that recipe's video address.
        assertTrue(opened(recipes, item(grid, 0), VideoActivity.class).endsWith("/files/risotto.mp4"));

        RecyclerView trends = recipes.findViewById(R.id.trends_recycler);
        waitForItems(trends, 2);
        View trend = item(trends, 0);
        assertEquals("Food Trends 2026", text(trend, R.id.pdf_name));
        // A trend row opens PdfActivity; its address is kept so the download and the share can be
        // compared with it.
        String file = opened(recipes, trend, PdfActivity.class);
        assertTrue(file.endsWith("/files/food-trends-2026.pdf"));

        trend.findViewById(R.id.pdfdownload).performClick();
        // The download button queues a download of the same address the row opened.
        assertEquals(file, lastDownload());
        trend.findViewById(R.id.pdfshare).performClick();
        Intent share = waitForStarted(recipes);
        // Sharing starts ACTION_SEND with the address as EXTRA_TEXT.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(file, share.getStringExtra(Intent.EXTRA_TEXT));

        recipes.findViewById(R.id.back).performClick();
        // Back finishes the recipes screen.
        assertTrue(recipes.isFinishing());
    }

    @Test
    public void withAnExpiredTokenTheRecipesSpinnerCloses() {
        // An unknown token makes the recipes request unsuccessful; the test checks only that the
        // loading dialog goes away afterwards.
        PreferenceUtils.savetoken("expired", context());
        Robolectric.setupActivity(RecipesActivity.class);
        // Passes once the latest dialog is no longer showing.
        waitFor("the spinner to close", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void promotionsAndFocusProductsAreShownOneOpensAndOneDownloads() {
        PromotionActivity cycle = Robolectric.setupActivity(PromotionActivity.class);
        RecyclerView promotions = cycle.findViewById(R.id.promotions_recycler);
        RecyclerView focus = cycle.findViewById(R.id.focus_recycler);
        waitForItems(promotions, 2);
        waitForItems(focus, 2);
        assertEquals("Buy 2 Get 1 Free", text(item(promotions, 0), R.id.pdf_name));
        assertEquals("Green Tea 100 Bags", text(item(focus, 1), R.id.pdf_name));

        // Addresses are matched by file suffix, because the host part carries the stub server's
        // port, which is picked at random when it starts on port 0.
        assertTrue(opened(cycle, item(promotions, 1), PdfActivity.class).endsWith("/files/promo-ramadan.pdf"));
        item(focus, 0).findViewById(R.id.pdfdownload).performClick();
        // Each download button queues its own row's file, whichever list the row is in.
        assertTrue(lastDownload().endsWith("/files/focus-stock-cubes.pdf"));
        item(promotions, 0).findViewById(R.id.pdfdownload).performClick();
        assertTrue(lastDownload().endsWith("/files/promo-buy2.pdf"));
    }

    @Test
    public void pdfScreenShowsTheAddressItWasGiven() {
        String address = "http://127.0.0.1:8000/files/tea-trends.pdf";
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class,
                new Intent(context(), PdfActivity.class).putExtra("uri", address)).setup().get();
        // PdfActivity loads the given address into its WebView unchanged.
        assertEquals(address, shadowOf((WebView) pdf.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
