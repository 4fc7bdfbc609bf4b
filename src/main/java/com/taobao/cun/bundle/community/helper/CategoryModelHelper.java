/*
 * Turns a list of post detail models into adapter item models. Each post is converted by
 * ModelConvertHelper.convertToItemModel with the given scene and is then followed by a
 * CommunityGraySeparateModel built with 10.
 */
package com.taobao.cun.bundle.community.helper;

import com.taobao.cun.bundle.community.mtop.response.model.PostDetailModel;
import com.taobao.cun.bundle.community.ui.adapter.model.ICommunityItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityGraySeparateModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryModelHelper {
  public static List<ICommunityItemModel> buildItemModels(List<PostDetailModel> detailModels,int scene){
      List<ICommunityItemModel> result = null ;

      // A null input returns null rather than an empty list, and an empty input returns an empty
      // list. Each post adds two entries, so three posts give six items and the last one is a
      // separator.
      if (detailModels == null){
          return result ;
      }

      result = new ArrayList<>();

      for (PostDetailModel detailModel : detailModels) {
          result.add(ModelConvertHelper.convertToItemModel(detailModel,scene));
          result.add(new CommunityGraySeparateModel(10));
      }

      return result ;
  }
}
