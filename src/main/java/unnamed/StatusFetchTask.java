/*
 * Fetches the status of a list of user ids page by page and reports a map of results to a
 * ResultCallback. run converts each id with AccountUtils.hupanIdToTbId and requests fifty at a
 * time from the CloudService status URL, one page after another. It joins the replies into one
 * semicolon-separated string and hands it to a StatusPacker built over the same id list, which
 * looks each reply index up in that list. Success delivers one Map<String, StatusInfo>; every
 * other outcome reports failure code 6.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class StatusFetchTask implements Runnable {
    /**
     * The list is held weakly, so run fails with code 6 if the list has been garbage-collected
     * before the task runs.
     */
    private WeakReference<List<String>> idsRef;
    private ResultCallback callback;

    public StatusFetchTask(List<String> ids, ResultCallback callback) {
        this.idsRef = new WeakReference<>(ids);
        this.callback = callback;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.idsRef != null) {
            List<String> ids = this.idsRef.get();
            if (ids == null || ids.size() == 0) {
                if (this.callback != null) {
                    this.callback.onFailure(6, "");
                }

                return;
            }

            StringBuilder response = new StringBuilder();
            byte pageSize = 50;
            int count = ids.size();
            StringBuilder uids = new StringBuilder();
            int page = 0;

            // Requests the status page by page until no ids are left
            while (true) {
                // Page p covers indexes p*50 to p*50+49. With 120 ids, pages 0, 1 and 2 hold 50,
                // 50 and 20 ids, and page 3 finds none.
                for (int index = page * pageSize; index < (page + 1) * pageSize && index < count; ++index) {
                    uids.append(AccountUtils.hupanIdToTbId(ids.get(index)));
                    uids.append(";");
                }

                // An empty id string means every page has been sent, and only then is the joined
                // reply parsed. A parse result other than 0 breaks out to failure code 6.
                if (uids.length() <= 0) {
                    StatusPacker packer = new StatusPacker(ids);
                    if (packer.unpackData(response.toString()) == 0) {
                        if (this.callback != null) {
                            this.callback.onSuccess(new Object[]{packer.getStatusMap()});
                        }

                        return;
                    }
                    break;
                }

                StringBuilder url = (new StringBuilder()).append(CloudService.getAmosUrl()).append("mullidstatus.aw?");
                // beginnum carries the first list index of the page: 0, 50, 100 and so on.
                StringBuilder query = url.append("charset=utf-8&beginnum=").append(page * pageSize).append("&uids=");
                // Drops the trailing separator so the uids parameter ends with the last id.
                query = query.append(uids.substring(0, uids.length() - 1).toString());
                ++page;
                // A null reply adds nothing, so the ids of that page get no entry in the final
                // map.
                byte[] data = CloudService.getInstance().syncGet(query.toString());
                if (data != null) {
                    String text = new String(data);
                    // Text that ends in ';' is appended as is; any other text gets a ';' in front
                    // of it. StatusPacker skips the empty entries this can produce.
                    if (text.endsWith(";")) {
                        response.append(text);
                    } else {
                        response.append(";");
                        response.append(text);
                    }
                }

                uids = new StringBuilder();
            }
        }

        if (this.callback != null) {
            this.callback.onFailure(6, "");
        }

    }
}
