package eci.affidavit;

import java.util.List;

public class StateListResponse {

    /**
     * Static nested class, so instances need no enclosing StateListResponse.
     */
    public static class AssemblyConstituency {

        @q6.a_2
        @q6.c_2("acname")
        private String acName;

        @q6.a_2
        @q6.c_2("accode")
        private Integer acCode;

        @q6.a_2
        @q6.c_2("statename")
        private String stateName;

        @q6.a_2
        @q6.c_2("statecode")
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
            // Concatenating with "" turns a null acName into the text "null" instead of throwing.
            return "" + acName;
        }

    }

    @q6.a_2
    @q6.c_2("success")
    private Boolean success;
    /**
     * Same annotation value "statelist" as StateResponse, but the items here are
     * AssemblyConstituency, not StateItem.
     */
    @q6.a_2
    @q6.c_2("statelist")
    private List<AssemblyConstituency> stateList = null;

    public List<AssemblyConstituency> getStateList() {
        return stateList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
