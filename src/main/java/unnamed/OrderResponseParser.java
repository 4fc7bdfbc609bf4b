/*
 * Turns a list or detail response JSON into the UI's model. parseGroups reads data.data.group into
 * MainCell rows, and parsePageComponent reads data.data.meta.page into a PageComponent. Both
 * return null when any level of the path is missing. Each key inside a group object yields one
 * MainCell. A storage cell becomes the MainCell's component, and every other cell becomes a child.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.cell.CellType;
import com.taobao.order.sdk.component.ComponentTag;
import com.taobao.order.sdk.component.ComponentType;
import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderResponseParser
{

    /**
     * Example: group [{"a":[s, x, y]}], where s is a storage cell, gives one MainCell whose
     * component comes from s and whose children are x and y, each handed that component. A child
     * gets only the component set before it, so with [x, s] x keeps whatever the MainCell held
     * before s. The order of MainCells across keys follows the JSONObject's key iteration order.
     */
    public static List<MainCell> parseGroups(JSONObject jsonData)
    {
        List<MainCell> mainCells = null;
        // The payload is nested two levels deep, under "data" and then "data" again.
        JSONObject dataJson = jsonData.getJSONObject("data");
        if (dataJson != null)
        {
            JSONObject data1 = dataJson.getJSONObject("data");
            if (data1 != null)
            {
                List<MainCell> cells = new ArrayList<MainCell>();
                // parse data,put to holder
                JSONArray groupArray = data1.getJSONArray("group");
                if (groupArray != null)
                {
                    JSONObject itemObj = null;
                    for (int i = 0; i < groupArray.size(); i++)
                    {
                        itemObj = groupArray.getJSONObject(i);
                        Iterator<String> sets = itemObj.keySet().iterator();
                        JSONArray mains = null;
                        while (sets.hasNext())
                        {
                            String nodeCode = sets.next();
                            MainCell mainCell = new MainCell();
                            mains = itemObj.getJSONArray(nodeCode);
                            for (int j = 0; j < mains.size(); j++)
                            {
                                Cell c = new Cell(mains.getJSONObject(j));
                                if (c.getCellType() == CellType.STORAGE)
                                {
                                    StorageComponent storageComponent = (StorageComponent) c
                                            .findComponent(ComponentType.BIZ, ComponentTag.STORAGE);
                                    mainCell.setComponent(storageComponent);
                                }
                                else
                                {
                                    c.setComponent(mainCell.getComponent());
                                    mainCell.addChild(c);
                                }
                            }
                            cells.add(mainCell);
                        }
                    }
                    // An empty group array gives an empty list, not null. Only a missing "group"
                    // array leaves the result null.
                    mainCells = cells;
                }
            }
        }

        return mainCells;
    }

    public static PageComponent parsePageComponent(JSONObject jsonData)
    {
        PageComponent pageComponent = null;
        JSONObject dataJson = jsonData.getJSONObject("data");
        if (dataJson != null)
        {
            JSONObject dataJson2 = dataJson.getJSONObject("data");
            if (dataJson2 != null)
            {
                JSONObject meta = dataJson2.getJSONObject("meta");
                if (meta != null)
                {
                    JSONObject pageJson = meta.getJSONObject("page");
                    if (pageJson != null)
                    {
                        pageComponent = new PageComponent(pageJson);
                    }
                }
            }
        }
        return pageComponent;
    }

}
