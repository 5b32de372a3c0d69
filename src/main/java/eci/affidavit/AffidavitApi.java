package eci.affidavit;

import o9.o_2;

/**
 * Every method sends the same three headers, so a change must be repeated in each annotation here
 * and in CandidateApi. Ids are passed as strings, so callers convert numbers first.
 */
public interface AffidavitApi {

    /**
     * Paths have no leading slash, so they resolve under the base URL's path, which ends in a
     * slash. A leading slash would drop that path.
     */
    @o9.e_2
    @o9.k_2({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @o_2(value = "getstate")
    a8.m_2<StateResponse> getStates(
            @o9.c_2("electiontype") String electionType,
            @o9.c_2("electionphase") String electionPhase,
            @o9.c_2("election_id") String electionId);

    @o9.e_2
    @o9.k_2({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @o_2(value = "getaclisting")
    a8.m_2<StateListResponse> getAcListing(
            @o9.c_2("electiontype") String electionType,
            @o9.c_2("electionphase") String electionPhase,
            @o9.c_2("statecode") String stateCode,
            @o9.c_2("election_id") String electionId);

    /**
     * The path spelling "getactiveelction" is sent as written; this request takes no fields.
     */
    @o9.f_2("getactiveelction")
    @o9.k_2({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    a8.m_2<ScheduleResponse> getActiveElection();

    @o9.e_2
    @o9.k_2({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @o_2(value = "getelectionbydate")
    a8.m_2<ElectionDataResponse> getElectionByDate(
            @o9.c_2("electiontype") String electionType);

    @o9.e_2
    @o9.k_2({"Content-Type: application/x-www-form-urlencoded;charset=utf-8",
            "Accept: application/json", "mismatchtoken: gdxXmdeD97zpTHbEeQsLyPLDiK82gFRCIA=="})
    @o_2(value = "getcandidatedetails")
    a8.m_2<CandidateDetailsResponse> getCandidateDetails(
            @o9.c_2("candidateid") String candidateId,
            @o9.c_2("nomid") String nomId,
            @o9.c_2("election_id") String electionId);
}
