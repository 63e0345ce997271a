package com.ixlalor.oa.net.download;

import java.io.File;

/**
 * Download progress and result. Declared in Java so that implementations may take the file as
 * File or File?.
 */
public interface IDownloadListener {
    /** @param length the content length in bytes, -1 when the server sends none */
    void startDownload(long length);

    /** @param progress percent, 0 to 100 */
    void onProgress(int progress);

    void onComplete(File file);

    void onFail(String errorMsg);
}
