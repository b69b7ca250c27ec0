// Stand-in for the SuperAwesome SDK class tv.superawesome.lib.samodelspace.saad.SAAd (compile/test only, not shipped).
package tv.superawesome.lib.samodelspace.saad;

import org.json.JSONObject;

public class SAAd {
    private final JSONObject json;

    public SAAd(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns the object given to the constructor itself, where the SDK builds a new one.
     */
    public JSONObject writeToJson() {
        return json;
    }
}
