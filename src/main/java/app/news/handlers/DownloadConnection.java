/*
 * Service connection that hands the bound download service's binder to HomeFragment and clears it
 * on disconnect, so UpdateCheckHandler queues a download just while a binder is present.
 */
package app.news.handlers;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cyrodor.dailynews.news.view.HomeFragment;
import com.cyrodor.dailynews.utils.installutils.DownloadService;

public class DownloadConnection implements ServiceConnection {
    public final HomeFragment fragment;

    public DownloadConnection(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast assumes a binder from a service in the same process; another binder type throws
        // ClassCastException.
        HomeFragment.setDownloadBinder(fragment, (DownloadService.DownloadBinder) service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        HomeFragment.setDownloadBinder(fragment, (DownloadService.DownloadBinder) null);
    }
}
