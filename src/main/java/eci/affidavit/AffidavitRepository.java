/*
 * Starts each request declared in AffidavitApi and hands its outcome to the Context given at
 * construction, which is the single Observer for every request. Each fetch method builds the call,
 * runs it on the RxJava io scheduler and delivers onNext, onError and onComplete on the Android
 * main thread. Because one raw Observer receives every response type, its onNext must tell them
 * apart by class. Calls run independently, so results of several fetches arrive in completion
 * order, not call order.
 */
package eci.affidavit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import retrofit2.Retrofit;

public class AffidavitRepository {
    private final Context context;
    private final AffidavitApi apiService;
    /**
     * Kept only to create apiService; the base URL is fixed for this repository when it is built.
     */
    private final Retrofit retrofit;

    public AffidavitRepository(Context context) {
        // The Context must also implement Observer. Every fetch method casts it and throws
        // ClassCastException otherwise.
        this.context = context;
        retrofit = ApiClient.getRetrofit();
        this.apiService = retrofit.create(AffidavitApi.class);
    }

    public void fetchActiveElection() {
        Observable<ScheduleResponse> call = apiService.getActiveElection();
        // Subscribing starts the request at once; the Disposable is not kept, so nothing here
        // cancels it. A failed call or a non-success HTTP status reaches the Observer's onError
        // instead of onNext.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Observer) context);
    }

    public void fetchCandidateDetails(String candidateId, String nomId, String electionId) {
        Observable<CandidateDetailsResponse> call = apiService.getCandidateDetails(candidateId, nomId, electionId);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Observer) context);
    }

    public void fetchPublication(String candidateId, String nomId, String electionId) {
        Observable<PublicationResponse> call = apiService.getPublication(candidateId, nomId, electionId);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Observer) context);
    }

    public void fetchAcListing(String electionType, String electionPhase, String stateCode, String electionId) {
        Observable<StateListResponse> call = apiService.getAcListing(electionType, electionPhase, stateCode, electionId);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Observer) context);
    }

    public void fetchElectionByDate(String electionType) {
        Observable<ElectionDataResponse> call = apiService.getElectionByDate(electionType);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Observer) context);
    }

    public void fetchStates(String electionType, String electionPhase, String electionId) {
        Observable<StateResponse> call = apiService.getStates(electionType, electionPhase, electionId);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Observer) context);
    }
}
