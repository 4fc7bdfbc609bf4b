/*
 * Runs when the profile service answers. It first dismisses the progress dialog. If getUserInfo
 * returns data, it copies the two texts, five area levels and the detail into the fragment's
 * selection, then asks the fragment to sync its wheels. The success flag is never read; only a
 * non-null user info drives the update.
 */
package unnamed;

import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;

import pnf.this_.object.does.not.Exist;

public class ProfileLoadCallback implements PersonalProxy.ServiceCallback {

    final SelfProfileInputFragment fragment;
    final PersonalProxy service;

    public ProfileLoadCallback(SelfProfileInputFragment fragment2,
            PersonalProxy obj) {
        super();
        this.fragment=fragment2;
        this.service=obj;
    }

    @Override
    public void onResult(boolean success) {
        Exist.b(Exist.a() ? 1 : 0);
        DialogHelper.dismissProgressDialog(SelfProfileInputFragment.getProgressDialog(this.fragment));

        UserInfo userInfo = this.service.getUserInfo();
        if (userInfo != null) {
            // Texts are replaced only when both are non-blank; otherwise the text views show the
            // selection's current texts.
            if (StringUtil.isNotBlank(userInfo.primaryText) && StringUtil.isNotBlank(userInfo.secondaryText)) {
                SelfProfileInputFragment.getAreaSelection(this.fragment).setTexts(userInfo.primaryText, userInfo.secondaryText);
            }
            SelfProfileInputFragment.getPrimaryTextView(this.fragment).setText(SelfProfileInputFragment.getAreaSelection(this.fragment).getPrimaryText());
            SelfProfileInputFragment.getSecondaryTextView(this.fragment).setText(SelfProfileInputFragment.getAreaSelection(this.fragment).getSecondaryText());
            // A level is built only when both id and name are non-blank; a partial pair gives
            // null, which setLevels stores and so clears that level.
            AreaNode level0 = StringUtil.isNotBlank(userInfo.level0Id) && StringUtil.isNotBlank(userInfo.level0Name)?new AreaNode(userInfo.level0Id, userInfo.level0Name,0):null;
            AreaNode level1 = StringUtil.isNotBlank(userInfo.level1Id) && StringUtil.isNotBlank(userInfo.level1Name)?new AreaNode(userInfo.level1Id, userInfo.level1Name,1):null;
            AreaNode level2 = StringUtil.isNotBlank(userInfo.level2Id) && StringUtil.isNotBlank(userInfo.level2Name)?new AreaNode(userInfo.level2Id, userInfo.level2Name,2):null;
            AreaNode level3 = StringUtil.isNotBlank(userInfo.level3Id) && StringUtil.isNotBlank(userInfo.level3Name)?new AreaNode(userInfo.level3Id, userInfo.level3Name,3):null;
            // Level 4 comes with a name only, so its id is the fixed "0".
            AreaNode level4 = StringUtil.isNotBlank(userInfo.level4Name)?new AreaNode("0", userInfo.level4Name,4):null;

            // setLevels keeps cached wheel indexes, and getSelectedIndex returns those before it
            // searches.
            SelfProfileInputFragment.getAreaSelection(this.fragment).setLevels(level0, level1, level2, level3, level4);
            SelfProfileInputFragment.getAreaSelection(this.fragment).setDetail(userInfo.detail);
            // Called after the levels and detail are set, so whatever it starts sees them.
            SelfProfileInputFragment.postWheelSync(this.fragment);
        }
    }
}
