// Stand-in for the FileDownloader library's listener under an obfuscated build's names.
package com.liulishuo.filedownloader;

public abstract class FileDownloadListener {
    /** pending */
    protected abstract void ᨠ(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** progress */
    protected abstract void ư(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** completed */
    protected abstract void ᨠ(BaseDownloadTask task);

    /** paused */
    protected abstract void ဤ(BaseDownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void error(BaseDownloadTask task, Throwable e);

    /** warn */
    protected abstract void ư(BaseDownloadTask task);
}
