/*
 * Keeps a pool of DBHandler connections to one database path in a LinkedBlockingQueue and exposes
 * it as a Queue, with every Queue method delegating to that queue. create builds the pool and
 * opens one handler for the path ":memory:" and two for any other path, passing the upgrade
 * callback only to the first. resize grows or shrinks the pool under the pool's lock. handlerCount
 * records handlers opened minus handlers closed, and can differ from size() while callers hold
 * handlers taken out of the queue. execute takes each queued handler in turn, runs the task on it
 * and puts it back.
 */
package com.taobao.android.alivfsdb;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class DBConnectionPool implements Queue<DBHandler> {
    private String dbPath;
    private String dbKey;
    private int dbVersion;
    /**
     * Handlers opened minus handlers closed; returned by resize and getHandlerCount rather than
     * recomputed from the queue.
     */
    private int handlerCount = 0;
    public DBHandler primaryHandler;

    @Override
    public boolean add(DBHandler dbHandler) {
        return addHandler(dbHandler);
    }

    @Override
    public DBHandler element() {
        return elementHandler();
    }

    @Override
    public boolean offer(DBHandler dbHandler) {
        return offerHandler(dbHandler);
    }

    @Override
    public DBHandler peek() {
        return peekHandler();
    }

    @Override
    public DBHandler poll() {
        return pollHandler();
    }

    @Override
    public DBHandler remove() {
        return removeHandler();
    }

    /**
     * Thread-safe FIFO of idle handlers; polling takes a handler out of circulation until it is
     * offered back.
     */
    private LinkedBlockingQueue<DBHandler> handlers = new LinkedBlockingQueue<>();

    private DBConnectionPool() {

    }

    /**
     * The only way to build a pool, since the constructor is private; an AliDBException from
     * opening a handler propagates and no pool is returned.
     */
    public static DBConnectionPool create(DBHandler.IDBHandlerUpgradeCallback upgradeCallback,
                                                    String dbPath, int dbVersion, String password) throws AliDBException {
        DBConnectionPool pool = new DBConnectionPool();
        pool.init(upgradeCallback, dbPath, dbVersion, password);
        return pool;
    }

    private void init(DBHandler.IDBHandlerUpgradeCallback upgradeCallback, String dbPath, int dbVersion, String password) throws AliDBException {
        this.dbPath = dbPath;
        this.dbKey = password;
        this.dbVersion = dbVersion;
        // The comparison ignores surrounding spaces and case, so " :MEMORY: " also selects the
        // single-handler case.
        if (this.dbPath.trim().toLowerCase().equals(":memory:")) {
            handlerCount = openHandlers(1, upgradeCallback);
        } else {
            handlerCount = openHandlers(2, upgradeCallback);
        }
    }

    public int resize(int ingCount) {
        synchronized (this) {
            // An in-memory pool keeps its size for any request except zero, so it can be emptied
            // but never grown.
            if (dbPath.trim().toLowerCase().equals(":memory:") && ingCount != 0) {
               return handlerCount;
            }

            // Negative targets and the current size do nothing. Exceptions from adjustSize are
            // printed and swallowed, and the count reached so far is returned. Example: count 2
            // and target 4 opens two more and returns 4 if both open.
            if (ingCount >= 0 && handlerCount != ingCount) {
                try {
                    adjustSize(ingCount);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return handlerCount;
        }
    }

    // Shrinks the pool to zero handlers and returns the count that remains
    public synchronized int getCurrentCount() {
        return resize(0);
    }

    /**
     * Counts only handlers that were both opened and accepted by the queue. An open failure
     * throws, leaving the handlers opened before it in the queue.
     */
    private int openHandlers(int expCount, DBHandler.IDBHandlerUpgradeCallback upgradeCallback) throws AliDBException {
        int retCount = 0;
        if (expCount > 0) {
            if (handlers != null) {
                DBHandler handler = null;
                for (int i = 0; i < expCount; i++) {
                    if (i == 0) {
                        handler = DBHandler.open(upgradeCallback, dbPath, dbVersion, dbKey);
                    } else {
                        handler = DBHandler.open(null, dbPath, dbVersion, dbKey);
                    }
                    if (handler != null && handlers.offer(handler)) {
                        retCount++;
                    }
                }
            }
        }
        return retCount;
    }

    /**
     * Takes up to expCount idle handlers off the queue and closes them, counting those whose close
     * succeeded. It stops early when the queue is empty, so handlers currently lent out are never
     * closed.
     */
    private int closeHandlers(int expCount) {
        int retCount = 0;
        if (expCount > 0) {
            if (handlers != null) {
                DBHandler handler = null;
                for (int i = 0; i < expCount; i++) {
                    handler = handlers.poll();
                    if (handler != null) {
                        if (handler.isClosed()) {
                            retCount++;
                        }
                    } else {
                        return retCount;
                    }
                }
            }
        }
        return retCount;
    }

    private void adjustSize(int ingCount) throws Exception {
        if (handlers != null) {
            // Example: count 2 and target 5 give delta 3 and three single opens; target 0 gives
            // delta -2 and closeHandlers(2).
            int delta = ingCount - handlerCount;
            if (delta > 0) {
                for (int i = 0; i < delta; i++) {
                    // Opening one at a time records each success in handlerCount even if a later
                    // open throws.
                    handlerCount += openHandlers(1, null);
                }
            } else if (delta < 0) {
                int closed = closeHandlers(0 - delta);
                handlerCount -= closed;
            }
        }
        return;
    }

    public void execute(DbTask dbTask) {
        // size() is read on each pass, and every polled handler is offered back, so the loop
        // visits each idle handler once unless other threads take or return handlers meanwhile.
        // The first error stops the loop, and later handlers are not run.
        for ( int i = 0; i < size(); i++ ) {
            DBHandler handler = pollHandler();
            AliDBExecResult execResult = handler.executeLogged(dbTask);
            offerHandler(handler);
            if (execResult.error != null) {
                break;
            }
        }
    }

    public int getHandlerCount() {
        return handlerCount;
    }

    @Override
    public int size() {
        return handlers.size();
    }

    @Override
    public boolean isEmpty() {
        return handlers.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return handlers.contains(o);
    }

    @Override
    public Iterator<DBHandler> iterator() {
        return handlers.iterator();
    }

    @Override
    public Object[] toArray() {
        return handlers.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return handlers.toArray( a );
    }

    @Override
    public boolean remove(Object o) {
        return handlers.remove( o );
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return handlers.containsAll( c );
    }

    @Override
    public boolean addAll(Collection<? extends DBHandler> c) {
        return handlers.addAll( c );
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return handlers.removeAll( c );
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return handlers.retainAll(c);
    }

    @Override
    public void clear() {
        handlers.clear();
    }

    public boolean addHandler(DBHandler dbHandler) {
        return handlers.add( dbHandler );
    }

    public boolean offerHandler(DBHandler dbHandler) {
        return handlers.offer( dbHandler );
    }

    public DBHandler removeHandler() {
        return handlers.remove();
    }

    public DBHandler pollHandler() {
        return handlers.poll();
    }

    public DBHandler elementHandler() {
        return handlers.element();
    }

    public DBHandler peekHandler() {
        return handlers.peek();
    }
}
