/*
 * Tracker whose five report methods ignore their info string, so passing it discards every open,
 * close, error, send and receive report.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public class NoOpLogListener implements Tracker
{

    @Override
    public void reportOpen(String info)
    {
        Exist.b(Exist.a() ? 1 : 0);

    }

    @Override
    public void reportClose(String info)
    {
        Exist.b(Exist.a() ? 1 : 0);

    }

    @Override
    public void reportError(String info)
    {
        Exist.b(Exist.a() ? 1 : 0);

    }

    @Override
    public void reportSend(String info)
    {
        Exist.b(Exist.a() ? 1 : 0);

    }

    @Override
    public void reportReceive(String info)
    {
        Exist.b(Exist.a() ? 1 : 0);

    }
}
