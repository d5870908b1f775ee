/*
 * Runnable with two modes, chosen by which constructor built it, and run tells them apart by
 * whether postPath is null. The seven-argument form routes a client request through a
 * RequestRouter. The five-argument form forwards a tag, id, callback, flags and Parcelable to
 * Request.Companion.dispatch. In routing mode, a client missing from the router's registry gets
 * nothing, and one whose content or position the registry rejects is failed with RequestError(-4).
 * Otherwise the handler receives the target, client and code.
 */
package o;

import android.os.Parcelable;

public final class RequestRunnable
    implements Runnable
{

    public final RequestRouter postPath;
    public final Session.Client receiver;
    public final Content available;
    public final int resultCode;
    public final int position;
    public final RequestRouter.Handler sink;
    public final Target url;
    private String tag;
    private int id;
    private RequestCallback callback;
    private int flags;
    private Parcelable payload;

    @Override
    public final void run()
    {
        if (postPath == null) {
            runRequest();
            return;
        }
        RequestRouter router = postPath;
        Session.Client client = receiver;
        Content content = available;
        int code = resultCode;
        int index = position;
        RequestRouter.Handler handler = sink;
        Target target = url;
        // Membership is checked when run executes, not when the runnable is built, so a client
        // removed in between gets no callback at all.
        if (router.registry.contains(client))
        {
            // Content takes priority: when content is non-null, only acceptContent is consulted
            // and the position is never checked.
            if (content != null)
            {
                if (!router.registry.acceptContent(client, content))
                {
                    RequestRouter.fail(client, code, new RequestError(-4));
                    return;
                }
            } else
            if (!router.registry.acceptPosition(client, index))
            {
                RequestRouter.fail(client, code, new RequestError(-4));
                return;
            }
            handler.handle(target, client, code);
            return;
        } else
        {
            return;
        }
    }

    public RequestRunnable(RequestRouter router, Session.Client client, Content content, int code, int index, RequestRouter.Handler handler, Target target)
    {
        postPath = router;
        receiver = client;
        available = content;
        resultCode = code;
        position = index;
        sink = handler;
        url = target;
    }

    private void runRequest() {
        String tag = this.tag;
        int id = this.id;
        RequestCallback callback = this.callback;
        int flags = this.flags;
        Parcelable parcelable = this.payload;
        // tag must be non-null before dispatch, and the check carries an empty message.
        NullChecks.checkNotNull((Object) tag, "");
        Request.Companion companion = Request.Companion;
        companion.dispatch(tag, id, callback, flags, parcelable);
    }

    /**
     * Dispatch mode: every routing field is null or 0, which is what makes run take the runRequest
     * path.
     */
    public RequestRunnable(String tag, int id, RequestCallback callback, int flags, Parcelable parcelable) {
        this.postPath = null;
        this.receiver = null;
        this.available = null;
        this.resultCode = 0;
        this.position = 0;
        this.sink = null;
        this.url = null;
        this.tag = tag;
        this.id = id;
        this.callback = callback;
        this.flags = flags;
        this.payload = parcelable;
    }
}
