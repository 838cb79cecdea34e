package app.news.handlers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cyrodor.dailynews.news.view.HomeFragment;
import com.cyrodor.dailynews.updata.model.VersionInfo;

import app.update.UpdateChecker;
import app.common.PathUtils;
import app.main.core.utils.UrlUtils;

/**
 * Acts on update mode: "0" starts a download of local_path through the bound service, and "1"
 * opens market_path in the stock browser, or where it is absent in any app that views it.
 */
public class UpdateCheckHandler implements UpdateChecker.UpdateCheckListener {
    public final HomeFragment fragment;

    public UpdateCheckHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVersionInfo(VersionInfo versionData) {
        HomeFragment.setVersionInfo(fragment, versionData);
        // Mode "0" needs a bound binder. If the binder is null, the else branch runs, which acts
        // only on "1".
        if (HomeFragment.getDownloadBinder(fragment) != null && HomeFragment.getVersionInfo(fragment).getUpdate_mode().equals("0")) {
            if (PathUtils.isNotEmpty(HomeFragment.getVersionInfo(fragment).getLocal_path())) {
                Log.e("versionData.getPath ():", "" + HomeFragment.getVersionInfo(fragment).getLocal_path());
                long id = HomeFragment.getDownloadBinder(fragment).enqueueDownload(HomeFragment.getVersionInfo(fragment).getLocal_path());
                HomeFragment.setDownloadId(fragment, id);
            }
        } else {
            if (HomeFragment.getVersionInfo(fragment).getUpdate_mode().equals("1")) {
                if (PathUtils.isNotEmpty(HomeFragment.getVersionInfo(fragment).getMarket_path())) {
                    Uri uri = Uri.parse(HomeFragment.getVersionInfo(fragment).getMarket_path());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // This pins the stock browser; where it is absent, any app that views the link opens it.
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    UrlUtils.unpinMissingBrowser(fragment.getActivity(), intent);
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
