/*
 * Shows a web page in an in-app WebView, taking the address from a BannerInfo passed as the
 * "webInfo_tag" extra. onCreate configures the WebView with JavaScript, DOM storage, no cache and
 * fit-to-screen layout. It then installs webViewClient and loads the banner's url, or finishes at
 * once if there is none. The client keeps link navigation inside the view, shows the progress bar
 * while a page loads and copies the page title into the title bar. The back key walks the web
 * history before closing, and onDestroy tears the WebView down.
 */
package tv.cylenor.chengxing.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.data.BannerInfo;
import tv.cylenor.chengxing.views.TopTiltleView;

public class WebLoadActivity extends BaseActivity {

    WebView webView;
    TopTiltleView topTiltleView;
    ProgressBar progressBar;

    /**
     * The last url loaded by a link click, set by webViewClient.
     */
    String url;

    WebView currentWebView;


    private BannerInfo bannerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.inject(this);

        WebSettings settings = webView.getSettings();
        // 设置WebView是否支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置是否启用DomStorage API
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 设置WebView是否适应屏幕(当页面比较大是采用自适应原理将页面缩小以适应屏幕)
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // Installed before the first loadUrl, so the first page also gets progress and title
        // callbacks.
        webView.setWebViewClient(webViewClient);

        topTiltleView.setmListener(new TopTiltleView.ActionbarViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        bannerInfo = (BannerInfo) getIntent().getSerializableExtra("webInfo_tag");
        // A null BannerInfo or an empty url closes the screen without loading anything.
        if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getUrl())) {
            webView.loadUrl(bannerInfo.getUrl());
        } else {
            finish();
        }

    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //在WebView中加载该url
            WebLoadActivity.this.url = url;
            WebLoadActivity.this.currentWebView = view;
            view.loadUrl(url);
            //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
            return true;
        }

        ;

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {

            // Re-posts form data on a reload without asking the user.
            resend.sendToTarget();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);

            // An empty title leaves the previous title in place.
            if (!TextUtils.isEmpty(view.getTitle())) {
                topTiltleView.setText(view.getTitle());
            }
        }

        ;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        ;
    };

    @Override
    protected void onDestroy() {
        // Views, cache and history are cleared first, and destroy() runs last, since the WebView
        // must not be used after it.
        if (webView != null) {
            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only when there is none does the default
        // handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
