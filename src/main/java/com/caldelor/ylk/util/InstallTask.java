/*
 * Runs DownloadActionHandler.installApk for one resource ID on the thread it is started on, so
 * onDownloadClick can install off the UI thread.
 */
package com.caldelor.ylk.util;

class InstallTask implements Runnable {
    
    final DownloadActionHandler owner;
    final String resourceId;

     InstallTask(DownloadActionHandler owner, String resourceId) {
        this.owner = owner;
        this.resourceId = resourceId;
     }

     @Override
     public void run() {
        owner.installApk(resourceId);
     }
}
