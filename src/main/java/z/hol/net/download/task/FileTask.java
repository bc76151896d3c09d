/*
 * Extends the download manager's task with a save path, current and total byte counts, and a
 * setter for the start position used when resuming.
 */
package z.hol.net.download.task;

import z.hol.net.download.AbsDownloadManager;

public interface FileTask extends AbsDownloadManager.Task{
	/**
	 * 文件保存路径
	 */
	public String getFileSavePath();
	/**
	 * 设置文件保存路径
	 */
	public String setFileSavePath(String path);
	/**
	 * 获取文件下载当前位置
	 */
	public long getCurrentPos();
	
	/**
	 * 文件总大小
	 */
	public long getTotal();
	
	public void setStartPos(long pos);
	
}
