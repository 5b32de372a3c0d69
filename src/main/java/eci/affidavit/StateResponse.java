package eci.affidavit;

import java.util.List;

public class StateResponse {

    public static class StateItem {

        @q6.a_2
        @q6.c_2("statename")
        private String stateName;

        @q6.a_2
        @q6.c_2("statecode")
        private String stateCode;

        /**
         * The annotation value is spelled "All" with a capital letter.
         */
        @q6.a_2
        @q6.c_2("All")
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
            // Returns stateName as is, so a null name gives null, unlike the "" concatenation in
            // the other item classes.
            return stateName;
        }
    }

    @q6.a_2
    @q6.c_2("success")
    private Boolean success;

    @q6.a_2
    @q6.c_2("statelist")
    private List<StateItem> stateList = null;

    public List<StateItem> getStateList() {
        return stateList;
    }

    public Boolean getSuccess() {
        return success;
    }
}
