/*
 * Flat user profile cell with nick, avatar URL, numeric level, address, name and mobile, tagged
 * UserInfoCellModel.
 */
package com.taobao.cun.bundle.personalcenter.model.component;

import com.taobao.cun.bundle.personalcenter.model.CellModelType;

public class UserInfoCellModel implements ICellModel {

  public String nick;
  public String avatarUrl;
  public int level;
  public String address;
  public String name;
  public String mobile;

  @Override
  public CellModelType getType() {
    return CellModelType.UserInfoCellModel;
  }
}
