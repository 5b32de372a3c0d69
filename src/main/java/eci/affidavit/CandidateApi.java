package eci.affidavit;

import o9.o_2;

public interface CandidateApi {

    /**
     * Returns l9.b_2, not the a8.m_2 used by AffidavitApi, so AffidavitRepository's fetch pattern
     * does not apply. page and search are sent as strings.
     */
    @o9.e_2
    @o9.k_2({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @o_2(value = "getcandidatelist")
    l9.b_2<CountingResponse> getCandidateList(
            @o9.c_2("electionphase") String electionPhase,
            @o9.c_2("electiontype") String electionType,
            @o9.c_2("statecode") String stateCode,
            @o9.c_2("acno") String acNo,
            @o9.c_2("status") String status,
            @o9.c_2("page") String page,
            @o9.c_2("search") String search,
            @o9.c_2("election_id") String electionId);
}
