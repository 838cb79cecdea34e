/*
 * Opens books from the books tab into H5PublicActivity and checks what that page does: its title,
 * the jsUserinfo bridge, the loaded url, the progress bar, how the bridge follows the host of each
 * link, and the button that copies an account name and offers to open WeChat. openBookFrom is
 * public so other suites can open a book from a MineFragment they already reached.
 */
package com.cyrodor.dailynews.mine;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrodor.dailynews.AppFlow;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.StandIn;
import com.cyrodor.dailynews.mine.view.MineFragment;
import com.cyrodor.dailynews.views.h5.H5PublicActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts from a fresh app under the StandIn rule and reaches the book page by tapping a
 * row.
 */
@RunWith(RobolectricTestRunner.class)
public class BookPageTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /** Taps the row of the given book on the books tab and starts the page it asks for. */
    static H5PublicActivity openBook(int position) throws Exception {
        return openBookFrom(BooksTabTest.booksTab(), position);
    }

    public static H5PublicActivity openBookFrom(MineFragment mine, int position) throws Exception {
        // The row must already be laid out, as findViewHolderForAdapterPosition gives no holder
        // otherwise; the tap only records an intent, which AppFlow.start then runs.
        mine.mRvNews.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(mine.getActivity()).getNextStartedActivity();
        return (H5PublicActivity) AppFlow.start(intent);
    }

    @Test
    public void rowTapOpensTheBookPage() throws Exception {
        H5PublicActivity page = openBook(1);
        assertEquals("山居笔记", page.titleBar.titleView.getText().toString());
        assertNotNull(shadowOf(page.webView).getJavascriptInterface("jsUserinfo"));
        // The url loads asynchronously, so the check waits before comparing.
        BooksTabTest.waitFor(() -> shadowOf(page.webView).getLastLoadedUrl() != null);
        assertEquals("http://books.example/read/2.html", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.process1.getVisibility());
        // Reporting 100 percent through the chrome client hides the progress bar that was visible
        // while loading.
        page.webView.getWebChromeClient().onProgressChanged(page.webView, 100);
        assertEquals(View.GONE, page.process1.getVisibility());

        // A link to another host loads without the bridge; one back to the book's host has it again.
        page.webView.getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://static.example/ad.html");
        // Moving to another host must remove the jsUserinfo bridge, and returning to books.example
        // must add it again.
        assertNull(shadowOf(page.webView).getJavascriptInterface("jsUserinfo"));
        page.webView.getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://books.example/read/3.html");
        assertNotNull(shadowOf(page.webView).getJavascriptInterface("jsUserinfo"));

        // Started with a url and a title alone, the page loads that url.
        H5PublicActivity plain = (H5PublicActivity) AppFlow.start(new Intent(AppFlow.app(), H5PublicActivity.class)
                .putExtra("url", "http://books.example/read/4.html").putExtra("title", "老街食记"));
        // Without a book row, the url and title extras alone set up the page.
        assertEquals("老街食记", plain.titleBar.titleView.getText().toString());
        BooksTabTest.waitFor(() -> shadowOf(plain.webView).getLastLoadedUrl() != null);
        assertEquals("http://books.example/read/4.html", shadowOf(plain.webView).getLastLoadedUrl());
    }

    @Test
    public void toWeChatCopiesTheAccountAndOpensWeChat() throws Exception {
        H5PublicActivity page = openBook(0);
        page.toweixin.performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("dengtashouren", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // button2 closes the dialog and starts nothing, though the account is already on the
        // clipboard.
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());

        // Idling the looper lets the button accept clicks again before its second tap.
        ShadowLooper.idleMainLooper();
        page.toweixin.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ly_clipContent).getVisibility());
        // button1 closes the dialog and starts WeChat's launcher activity with the launcher
        // category.
        again.findViewById(R.id.button1).performClick();
        assertFalse(again.isShowing());
        Intent wechat = shadowOf(page).getNextStartedActivity();
        assertEquals("com.tencent.mm/.ui.LauncherUI", wechat.getComponent().flattenToShortString());
        assertTrue(wechat.hasCategory(Intent.CATEGORY_LAUNCHER));
        ShadowLooper.idleMainLooper(); // lets butterknife turn clicks back on for the next test
    }
}
