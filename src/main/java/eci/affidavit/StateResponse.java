/*
 * Parses the reply to getstates into a success flag and, under statelist, states with name and
 * code. It shares that key with StateListResponse, so the return type declared on the endpoint
 * decides which class the same key parses into.
 */
package eci.affidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateResponse {

    public static class StateItem {

        @Expose
        @SerializedName("statename")
        private String stateName;

        @Expose
        @SerializedName("statecode")
        private String stateCode;

        @Expose
        @SerializedName("All")
        private String all;

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        @Override
        public String toString() {
            // Returns stateName as is, so unlike the other toString methods here it can return
            // null.
            return stateName;
        }
    }

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("statelist")
    private List<StateItem> stateList = null;

    public List<StateItem> getStateList() {
        return stateList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
