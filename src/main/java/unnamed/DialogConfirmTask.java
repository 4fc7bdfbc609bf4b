/*
 * Runnable posted by DialogConfirmClickListener that calls confirm() on the listener's dialog when
 * the looper runs it.
 */
package unnamed;

class DialogConfirmTask implements Runnable{

    final DialogConfirmClickListener owner;

    DialogConfirmTask(DialogConfirmClickListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.baseDialog.confirm();
    }
}
