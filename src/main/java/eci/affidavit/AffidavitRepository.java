package eci.affidavit;

import a8.o_2;

import android.content.Context;

import l9.r_2;

/**
 * Issues each request and hands the result to the Context given at construction.
 */
public class AffidavitRepository {
    private final Context context;
    private final AffidavitApi apiService;
    private final r_2 retrofit;

    public AffidavitRepository(Context context) {
        // The Context must also implement a8.o_2. Every fetch method casts it and throws
        // ClassCastException otherwise.
        this.context = context;
        // The base URL preference is read once here. A changed preference takes effect only for a
        // repository built afterwards.
        retrofit = ApiClient.getRetrofit();
        this.apiService = retrofit.d(AffidavitApi.class);
    }

    public void fetchActiveElection() {
        a8.m_2<ScheduleResponse> call = apiService.getActiveElection();
        // Returns at once; the response goes to context, not to the caller.
        call.v(w8.a_2.c()).q(c8.a_2.a()).a((o_2) context);
    }

    public void fetchCandidateDetails(String candidateId, String nomId, String electionId) {
        a8.m_2<CandidateDetailsResponse> call = apiService.getCandidateDetails(candidateId, nomId, electionId);
        call.v(w8.a_2.c()).q(c8.a_2.a()).a((o_2) context);
    }

    public void fetchAcListing(String electionType, String electionPhase, String stateCode, String electionId) {
        a8.m_2<StateListResponse> call = apiService.getAcListing(electionType, electionPhase, stateCode, electionId);
        call.v(w8.a_2.c()).q(c8.a_2.a()).a((o_2) context);
    }

    public void fetchElectionByDate(String electionType) {
        a8.m_2<ElectionDataResponse> call = apiService.getElectionByDate(electionType);
        call.v(w8.a_2.c()).q(c8.a_2.a()).a((o_2) context);
    }

    public void fetchStates(String electionType, String electionPhase, String electionId) {
        a8.m_2<StateResponse> call = apiService.getStates(electionType, electionPhase, electionId);
        call.v(w8.a_2.c()).q(c8.a_2.a()).a((o_2) context);
    }
}
