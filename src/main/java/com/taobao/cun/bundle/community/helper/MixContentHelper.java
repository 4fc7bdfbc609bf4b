/*
 * Turns a post into an ordered list of text and image items for display. When extraInfo holds a
 * "mix" array of {text: index} or {image: index} entries, the indices are checked against the
 * post's content and image counts and then used to order the items. If extraInfo is blank, the
 * array is missing or empty, the check fails, or anything throws, the plain layout is used: all
 * text joined by newlines as one item, followed by each image. buildSeparatedItems wraps the
 * result by inserting SeparateModel entries between items.
 */
package com.taobao.cun.bundle.community.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.mix.IItemModel;
import com.taobao.cun.bundle.community.model.mix.ImageItemModel;
import com.taobao.cun.bundle.community.model.mix.SeparateModel;
import com.taobao.cun.bundle.community.model.mix.TextItemModel;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MixContentHelper {

    // 解析 postDetailModel, 构建 IItemModel集合
  public static List<IItemModel> buildMixItems(PostDetailModel model) {
    List<IItemModel> itemList = null;
    // The model itself must be non-null; a blank extraInfo goes straight to the plain layout.
    if (model.extraInfo == null || model.extraInfo.trim().length() == 0) {
      itemList = buildPlainItems(model);
      return itemList;
    }

    try {
      JSONObject obj = JSON.parseObject(model.extraInfo);
      JSONArray array = obj.getJSONArray("mix");
      if (array == null || array.size() == 0) {
        itemList = buildPlainItems(model);
        return itemList;
      }

      // 只支持 文字和 图片,需要检查 提取的下标是否符合要求，否则不按照这种方式
      int contentSize = 0;
      int imageSize = 0;
      List<String> contentList = model.getContentList();
      if (contentList == null) {
        contentSize = 0;
      } else {
        contentSize = contentList.size();
      }
      if (model.images == null) {
        imageSize = 0;
      } else {
        imageSize = model.images.size();
      }

      List<Integer> contentIndices = new ArrayList<>(0);
      List<Integer> imageIndices = new ArrayList<>(0);
      boolean outOfArray = false;
      // Each text or image index must be no greater than the list size minus one. Entries with
      // neither key are ignored. A non-numeric index makes parseInt throw, which the catch below
      // turns into the plain layout.
      for (int i = 0; i < array.size(); i++) {
        JSONObject itemObj = array.getJSONObject(i);
        String text = itemObj.getString("text");
        String image = itemObj.getString("image");
        if (text != null) {
          int index = Integer.parseInt(text);
          if (index > contentSize - 1) {
            outOfArray = true;
            break;
          }
          contentIndices.add(index);
        } else if (image != null) {
          int index = Integer.parseInt(image);
          if (index > imageSize - 1) {
            outOfArray = true;
            break;
          }
          imageIndices.add(index);
        }
      }
      // 当indices中未被取到的index中有越界或者index未被取到完,说明服务器端返回的index集合存在错误,用原内容输出
      if (outOfArray || contentIndices.size() != contentSize
              || imageIndices.size() != imageSize) {
        itemList = buildPlainItems(model);
        return itemList;
      }

      itemList = buildMixItemsFromJson(array, model);
      return itemList;

    } catch (Exception e) {
      Logger.logException(e);
      itemList = buildPlainItems(model);
      return itemList;
    }

  }

  // 用于构造有分割线的集合,如果 mix 中怕 text 和 image 的交替次序是任意的,前端需要在文字和图片之间添加分隔块
  public static List<IItemModel> buildSeparatedItems(PostDetailModel model) {
    // A separator goes before every image except the first item, and before a text item only when
    // the previous item was an image. For example, text, image, image, text gives T S I S I S T.
    // buildMixItems never returns null, so the loop needs no null check.
    List<IItemModel> separatedList = new ArrayList<>();
    IItemModel lastModel = null;
    List<IItemModel> mixItems = buildMixItems(model);
    for (IItemModel itemModel : mixItems) {
      if (itemModel instanceof TextItemModel) {
        if (lastModel != null && lastModel instanceof ImageItemModel) {
          SeparateModel separate = new SeparateModel();
          separatedList.add(separate);
        }
        separatedList.add(itemModel);
      } else if (itemModel instanceof ImageItemModel) {
        if (lastModel != null) {
          SeparateModel separate = new SeparateModel();
          separatedList.add(separate);
        }
        separatedList.add(itemModel);
      }
      lastModel = itemModel;
    }
    return separatedList;
  }

  /**
   * Walks the already-checked array in order; text indices look up getContentList and image
   * indices look up getImageList.
   */
  private static List<IItemModel> buildMixItemsFromJson(JSONArray array, PostDetailModel model) {
    List<IItemModel> itemList = new ArrayList<>();
    for (int i = 0; i < array.size(); i++) {
      JSONObject itemObj = array.getJSONObject(i);
      String text = itemObj.getString("text");
      String image = itemObj.getString("image");
      if (text != null) {
        int index = Integer.parseInt(text);
        List<String> contentList = model.getContentList();
        if (contentList != null && contentList.size() != 0
                && index > contentList.size() - 1) {
          // out of array here
        } else {
          String content = contentList.get(index);
          TextItemModel textItem = new TextItemModel(content);
          itemList.add(textItem);
        }
      } else if (image != null) {
        int index = Integer.parseInt(image);
        List<String> imageList = model.getImageList();
        if (imageList != null && imageList.size() != 0 && index > imageList.size() - 1) {
          // out of array here
        } else {
          String imageUrl = imageList.get(index);
          ImageItemModel imageItem = new ImageItemModel(imageUrl);
          itemList.add(imageItem);
        }
      }
    }
    return itemList;
  }

  /**
   * Contents ["a","b"] and images [u1] give Text("a\nb") followed by Image(u1). No content means
   * no text item, and a post with neither content nor images yields an empty list.
   */
  private static List<IItemModel> buildPlainItems(PostDetailModel model) {
    List<IItemModel> itemList = new ArrayList<>();
    StringBuilder sb = new StringBuilder();
    List<String> contentList = model.getContentList();
    if (contentList != null && contentList.size() != 0) {
      for (int i = 0; i < contentList.size(); i++) {
        String content = contentList.get(i);
        sb.append(content);
        if (i != contentList.size() - 1) {
          sb.append("\n");
        }
      }
      TextItemModel textItem = new TextItemModel(sb.toString());
      itemList.add(textItem);
    }
    // 图片 item
    List<String> imageList = model.getImageList();
    if (imageList != null && imageList.size() != 0) {
      int size = imageList.size();
      for (int i = 0; i < size; i++) {
        String imageUrl = imageList.get(i);
        ImageItemModel imageItem = new ImageItemModel(imageUrl);
        itemList.add(imageItem);
      }
    }
    return itemList;
  }

}
