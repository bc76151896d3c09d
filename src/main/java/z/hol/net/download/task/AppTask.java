/*
 * Narrows a file download task to one that also exposes the app it belongs to.
 */
package z.hol.net.download.task;

import z.hol.model.SimpleApp;

public interface AppTask extends FileTask{
	SimpleApp getApp();
}
