// Stand-in for the FileDownloader library's task under an obfuscated build's names: a real download to the path through OkHttp, callbacks on the main looper.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseDownloadTask {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final String url;
    private String path;
    private int progressTimes = 100;
    private FileDownloadListener listener;

    BaseDownloadTask(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public BaseDownloadTask setPath(String path, boolean pathAsDirectory) {
        this.path = pathAsDirectory ? new File(path, url.substring(url.lastIndexOf('/') + 1)).getPath() : path;
        return this;
    }

    /** How many progress callbacks a download makes at most. */
    public BaseDownloadTask ᨠ(int times) {
        progressTimes = Math.max(1, times);
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the download. */
    public void ဤ() {
        main.post(() -> listener.ᨠ(this, 0, 0));
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.error(this, e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.error(BaseDownloadTask.this, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    write(r);
                    main.post(() -> listener.ᨠ(BaseDownloadTask.this));
                } catch (IOException e) {
                    main.post(() -> listener.error(BaseDownloadTask.this, e));
                }
            }
        });
    }

    private void write(Response r) throws IOException {
        int total = (int) r.body().contentLength();
        long step = total > 0 ? Math.max(1, total / progressTimes) : 1;
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int soFar = 0, reported = 0;
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                soFar += n;
                if (soFar - reported >= step) {
                    reported = soFar;
                    int so = soFar;
                    main.post(() -> listener.ư(this, so, total));
                }
            }
        }
    }
}
