/*
 * Menu listener for the image preview. Only item id 101, the save item from getMenuItems, starts a
 * background save thread; other ids are ignored.
 */
package unnamed;

class SaveMenuClickListener implements MenuDialog.OnMenuItemClickListener {
    final ImageSaveHandler saveHandler;

    SaveMenuClickListener(ImageSaveHandler saveHandler) {
        this.saveHandler = saveHandler;
    }

    @Override
    public void onClick(int id) {
        if(id == 101)
            new Thread(new SaveImageTask(this)).start();
    }
}
