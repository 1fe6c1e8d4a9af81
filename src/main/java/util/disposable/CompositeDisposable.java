/*
 * Collects Disposable items and disposes them all at once. The constructor integer chooses the
 * storage: 0 keeps items in an ObjectHashSet and any other value in a LinkedList, both held in the
 * same resources field. A volatile disposed flag is checked before taking the lock and again
 * inside it, so the lock is only taken while the container is live. After disposal, add disposes
 * the incoming item at once instead of storing it. delete takes an item out without disposing it,
 * while remove takes it out and then disposes it.
 */
package util.disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import disposables.DisposableContainer;
import uh.CompositeException;
import errors.InfoDispatcher;
import helpers.Exceptions;
import helpers.ObjectHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Set once under the lock by dispose and never cleared; it is volatile so the checks made
     * outside the lock see the change.
     */
    public volatile boolean disposed;
    /**
     * Holds an ObjectHashSet or a List depending on switching_field. It is created on the first
     * add, set to null by dispose and guarded by this object's monitor.
     */
    public Object resources;
    public final /* synthetic */ int switching_field;

    public /* synthetic */ CompositeDisposable(int i) {
        this.switching_field = i;
    }

    /**
     * List-mode add. It returns true when the item is stored, and false when the container is
     * already disposed, in which case the item is disposed here.
     */
    private boolean addToList(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List list = (List) this.resources;
                    if (list == null) {
                        list = new LinkedList<>();
                        this.resources = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Runs outside the lock, so the item's dispose never runs while this container's monitor
        // is held.
        disposable.dispose();
        return false;
    }

    /**
     * Only the first matching entry is removed, and the removed item is not disposed.
     */
    private boolean deleteFromList(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            List list = (List) this.resources;
            if (list != null && list.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Setting the flag and detaching resources happen together under the lock. A concurrent add
     * therefore either stores its item before this and has it disposed here, or sees the flag and
     * disposes its item itself.
     */
    private void disposeList() {
        if (this.disposed) {
            return;
        }
        List list2;
        List list;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            list2 = (List) this.resources;
            list = null;
            this.resources = null;
        }
        if (list2 != null) {
            // Every item is disposed even if earlier ones throw; each failure is logged and
            // collected.
            for (Disposable disposable : (List<Disposable>) list2) {
                try {
                    disposable.dispose();
                } catch (Throwable th) {
                    InfoDispatcher.logError(th);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(th);
                }
            }
            // A single failure is rethrown through Exceptions.wrapThrowable, and two or more are
            // bundled into a CompositeException, so the caller of dispose sees them only after all
            // items are handled.
            if (list != null) {
                if (list.size() == 1) {
                    throw Exceptions.wrapThrowable((Throwable) list.get(0));
                }
                throw new CompositeException(list);
            }
        }
    }

    public final boolean add(Disposable disposable) {
        switch (this.switching_field) {
            case 0:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            ObjectHashSet objectHashSet = (ObjectHashSet) this.resources;
                            if (objectHashSet == null) {
                                objectHashSet = new ObjectHashSet();
                                this.resources = objectHashSet;
                            }
                            objectHashSet.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            default:
                return addToList(disposable);
        }
    }

    @Override
    public final void dispose() {
        switch (this.switching_field) {
            case 0:
                if (!this.disposed) {
                    ObjectHashSet objectHashSet;
                    List list;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        this.disposed = true;
                        objectHashSet = (ObjectHashSet) this.resources;
                        list = null;
                        this.resources = null;
                    }
                    if (objectHashSet != null) {
                        // The backing table contains empty slots, so only Disposable entries are
                        // disposed; failures are collected as in disposeList.
                        for (Object obj : objectHashSet.table) {
                            if (obj instanceof Disposable) {
                                try {
                                    ((Disposable) obj).dispose();
                                } catch (Throwable th) {
                                    InfoDispatcher.logError(th);
                                    if (list == null) {
                                        list = new ArrayList();
                                    }
                                    list.add(th);
                                }
                            }
                        }
                        if (list != null) {
                            if (list.size() == 1) {
                                throw Exceptions.wrapThrowable((Throwable) list.get(0));
                            }
                            throw new CompositeException(list);
                        }
                    }
                }
                return;
            default:
                disposeList();
                return;
        }
    }

    /**
     * Takes the item out without disposing it and reports whether it was held. A null item throws
     * in both modes, and a container that is already disposed returns false.
     */
    public final boolean delete(Disposable disposable) {
        switch (this.switching_field) {
            case 0: {
                if (disposable == null) {
                    throw new NullPointerException("disposables is null");
                }
                boolean deleted = false;
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            ObjectHashSet objectHashSet = (ObjectHashSet) this.resources;
                            if (objectHashSet != null) {
                                Object[] table = objectHashSet.table;
                                int mask = objectHashSet.mask;
                                // open addressing: hashed start slot, then linear probing until an empty slot
                                int hash = disposable.hashCode() * -1640531527;
                                int pos = (hash ^ hash >>> 16) & mask;
                                Object current = table[pos];
                                if (current != null) {
                                    if (current.equals(disposable)) {
                                        objectHashSet.removeEntry(pos, mask, table);
                                        deleted = true;
                                    } else {
                                        while (true) {
                                            pos = pos + 1 & mask;
                                            current = table[pos];
                                            if (current == null) {
                                                break;
                                            }
                                            if (current.equals(disposable)) {
                                                objectHashSet.removeEntry(pos, mask, table);
                                                deleted = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return deleted;
            }
            default:
                return deleteFromList(disposable);
        }
    }

    public final boolean isDisposed() {
        switch (this.switching_field) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }

    /**
     * Works through delete, so dispose is called only when the item was actually held, and it runs
     * outside the lock.
     */
    public final boolean remove(Disposable disposable) {
        boolean removed = false;
        switch (this.switching_field) {
            case 0:
                if (delete(disposable)) {
                    disposable.dispose();
                    removed = true;
                }
                return removed;
            default:
                if (delete(disposable)) {
                    disposable.dispose();
                    removed = true;
                }
                return removed;
        }
    }
}
