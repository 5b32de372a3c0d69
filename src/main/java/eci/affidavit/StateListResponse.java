/*
 * Parses the reply to getaclisting into a success flag and, under the key statelist, a list of
 * assembly constituencies, each with name, code and state. AssemblyConstituency has setters as
 * well, so items can also be built in code.
 */
package eci.affidavit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateListResponse {

    public static class AssemblyConstituency {

        @Expose
        @SerializedName("acname")
        private String acName;

        /**
         * Integer, so a missing accode makes getAcCode return null.
         */
        @Expose
        @SerializedName("accode")
        private Integer acCode;

        @Expose
        @SerializedName("statename")
        private String stateName;

        @Expose
        @SerializedName("statecode")
        private String stateCode;

        public Integer getAcCode() {
            return acCode;
        }

        public void setAcCode(Integer acCode) {
            this.acCode = acCode;
        }

        public void setAcName(String acName) {
            this.acName = acName;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        @Override
        public String toString() {
            // Prefixing "" turns a null acName into "null", so the label is never a null
            // reference.
            return "" + acName;
        }

    }

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("statelist")
    private List<AssemblyConstituency> stateList = null;

    public List<AssemblyConstituency> getStateList() {
        return stateList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
