package ad.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ad.core.AdData;

/**
 * Reads the ad entries of the ad server's sort reply.
 */
public class AdParser {

    /**
     * One AdData per object of the array, in its order.
     */
    public static List<AdData> parse(JSONArray array, boolean isBidding, String requestId, String placementId) {
        List<AdData> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            // Non-object items are skipped, so the list can be shorter than the array.
            if (entry != null) {
                // Missing fields become empty strings and price 0; every entry gets the same
                // bidding flag and request id.
                list.add(new AdData(entry.optString("advertising_agency"), entry.optString("placement_id"),
                        entry.optString("code"), entry.optInt("price"), isBidding, requestId));
            }
        }
        Logger.info("AdParser", placementId + ": " + list.size() + (isBidding ? " bidding" : " normal") + " entries");
        return list;
    }
}
