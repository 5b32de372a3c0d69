/*
 * Shows one candidate's profile from the candidate passed in the launching intent: it fills the
 * header and image, then requests the full details and the newspaper publication. Each response
 * arrives in onSuccess and goes to bindResponse, which fills the text views, stores the affidavit,
 * counter-affidavit and criminal lists, and shows or recolours the document cards. Clicks read
 * those stored lists to open documents in a custom tab, a popup list, a dialog or a newspaper
 * viewer. Share buttons render the detail and disclaimer cards into one watermarked JPEG and hand
 * its content URI to the chosen app, asking for storage permission first when needed.
 */
package com.dravevik.ksa.features.home.ECI_Home.CANDIDATE;

import callbacks.LoadView;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.ksa.BaseActivity;
import com.dravevik.ksa.R;
import com.dravevik.ksa.app.AppController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.AppUtils;
import app.util.PermissionUtils;
import app.util.PrefsStore;

import events.ActionEvent;

import eci.affidavit.AffidavitRepository;
import eci.affidavit.CandidateDetailsResponse;
import eci.affidavit.CountingResponse;
import eci.affidavit.PublicationResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoadView supplies the onSuccess, onError and hideProgress callbacks, and the repository is built
 * with this activity in onCreate. ItemClickListener lets affidavit links come back through
 * onItemClick.
 */
public class CandidateProfileActivity extends BaseActivity implements LoadView, AffidavitListAdapter.ItemClickListener{
    /**
     * Bundle key for the Serializable candidate. onCreate reads it from the bundle nested under
     * the intent's EXTRA_INTENT extra.
     */
    public static String PARAM_MODEL="param model";
    private Unbinder unbinder;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvFatherName) TextView tvFatherName;
    @BindView(R.id.tvPartyName) TextView tvPartyName;
    @BindView(R.id.tvAge) TextView tvAge;
    @BindView(R.id.tvGender) TextView tvGender;
    @BindView(R.id.tvAddress) TextView tvAddress;
    @BindView(R.id.tvState) TextView tvState;
    @BindView(R.id.tvConstituencyName) TextView tvConstituencyName;

    @BindView(R.id.cardViewAffidavit) AppCompatButton cardViewAffidavit;
    @BindView(R.id.btnCaPublication) AppCompatButton btnCaPublication;
    @BindView(R.id.btnCounterAffidavit) AppCompatButton btnCounterAffidavit;
    @BindView(R.id.btnCriminalAffidavit) AppCompatButton btnCriminalAffidavit;

    @BindView(R.id.cardViewDetail) CardView cardViewDetail;
    @BindView(R.id.cardViewCaPublication) CardView cardViewCaPublication;
    @BindView(R.id.cardViewCounterAffidavit) CardView cardViewCounterAffidavit;
    @BindView(R.id.cardViewDisclaimer) CardView cardViewDisclaimer;
    @BindView(R.id.cardViewCriminalCase) CardView cardViewCriminalCase;

    @BindView(R.id.ivProfileImage) SimpleDraweeView ivProfileImage;
    @BindView(R.id.menuShare) FloatingActionMenu menuShare;
    @BindView(R.id.fabWhatsApp) FloatingActionButton fabWhatsApp;
    @BindView(R.id.fabFacebook) FloatingActionButton fabFacebook;
    @BindView(R.id.fabTwitter) FloatingActionButton fabTwitter;
    @BindView(R.id.fabMail) FloatingActionButton fabMail;
    @BindView(R.id.fabMore) FloatingActionButton fabMore;
    @BindView(R.id.toolbar_layout) CollapsingToolbarLayout toolbar_layout;

    private FirebaseAnalytics analytics;
    /**
     * Candidate received from the launching screen. It supplies the ids sent to both fetches, the
     * image URL, the title and the isCriminal flag that colours the criminal and newspaper cards.
     */
    private CountingResponse.CountingCandidate candidate;
    /**
     * Set from candidate.isContesting() in onCreate. It stays false when no arguments were passed,
     * so no sound plays.
     */
    private boolean canPlaySound = false;
    /**
     * Share target remembered while storage permission is requested. The starting value matches
     * none of the names checked in onRequestPermissionsResult, so a grant with nothing pending
     * shares nothing.
     */
    private String shareType = "voterSlip";
    /**
     * Capture size for the detail card. onCreate replaces these starting values with the display
     * size.
     */
    private int imageWidth = 480;
    private int imageHeight = 820;

    /**
     * Created by playSoundIfEnabled and stopped, released and cleared in onDestroy.
     */
    private MediaPlayer mediaPlayer = null;

    private String electionType = "";
    private String electionId = "";

    private CandidateDetailsResponse profile;
    private PublicationResponse newsPaperDeclaration;

    /**
     * These stay null until a successful details response arrives. The affidavit button uses null
     * versus empty to tell "not loaded yet" from "none found".
     */
    private ArrayList<CandidateDetailsResponse.AffidavitEntry> affidavits;
    private ArrayList<CandidateDetailsResponse.CounterAffidavitEntry> counterAffidavits;
    private ArrayList<CandidateDetailsResponse.CriminalRecord> criminalCases;

    /**
     * Holds the most recently shown document popup. The row and close handlers dismiss it through
     * this field.
     */
    private PopupWindow popupWindow;

    private AffidavitRepository repository;
    AffidavitDialog affidavitDialog=new AffidavitDialog();

    /**
     * Directory of the last saved share image. It is rebuilt on every saveShareImage call.
     */
    private File shareDir=null;

    /**
     * Spaces in the image URL are encoded as %20 before the URL goes to the full-screen viewer, so
     * "img/a b.jpg" becomes "img/a%20b.jpg". No other characters are changed.
     */
    private void openFullImage(View view) {
        Bundle bundle=new Bundle();
        bundle.putString(ZoomableFullImageViewActivity.IMAGE_PARAM_KEY,""+candidate.getCandImage().replaceAll(" ", "%20"));
        navigateTo(ZoomableFullImageViewActivity.class,bundle);
    }

    /**
     * Both requests go out together under one wait indicator. onSuccess hides loading on each
     * reply, and bindResponse tells the replies apart by type, so they can return in either order.
     * With no network nothing is requested, and the data-settings dialog is offered instead.
     */
    private void fetchCandidateDetails(){
        if(AppUtils.isNetworkAvailable(getContext())){
            showPleaseWait();
            repository.fetchCandidateDetails(""+candidate.getCandId(),""+candidate.getNomId(),electionId);
            repository.fetchPublication(""+candidate.getCandId(),""+candidate.getNomId(),electionId);
        }else{
            AppUtils.showDataSettingsDialogIfActive(getContext());
        }
    }

    /**
     * Called from a popup row, where entries is the list the popup was built from and index is the
     * row's position, so the cast must match the list's element type. The popup closes once the
     * link has been handed to the custom tab.
     */
    private void openAffidavitFile(Object entries, int index, View view){
         AppUtils.openInCustomTab(getContext(),""+
                 ((ArrayList<CandidateDetailsResponse.AffidavitEntry>)entries).get(index).getAffidavitLink());
        popupWindow.dismiss();
    }

    /**
     * Works like openAffidavitFile, but reads the link from a counter-affidavit entry.
     */
    private void openCounterAffidavitFile(Object entries, int index, View view){
        AppUtils.openInCustomTab(getContext(),""+
                ((ArrayList<CandidateDetailsResponse.CounterAffidavitEntry>)entries).get(index).getAffidavitLink());
        popupWindow.dismiss();
    }

    private void dismissPopup(View view){
        popupWindow.dismiss();
    }

    /**
     * A details reply binds text only when success is set and the first detail row is non-null.
     * The three lists are rebuilt from scratch each time, so a repeated reply replaces them
     * instead of appending. addAll throws on a null list; onSuccess catches that, and the rest of
     * the screen stays unbound.
     */
    private void bindResponse(Object response){
        if(response instanceof CandidateDetailsResponse){
            if(response!=null){
                CandidateDetailsResponse result = ((CandidateDetailsResponse)response);
                if(result.getSuccess()){
                    this.profile=result;
                    List<CandidateDetailsResponse.Candidate> userData=result.getDetails();

                     affidavits=new ArrayList<>();
                     counterAffidavits=new ArrayList<>();
                     criminalCases=new ArrayList<>();

                    affidavits.addAll(result.getAffidavit());
                    counterAffidavits.addAll(result.getCounterAffidavit());
                    criminalCases.addAll(result.getCriminal());

                    if(userData!=null && userData.size()>0 && userData.get(0)!=null){
                        // Each of these views shows two lines: the plain value, then the value
                        // from the matching getter ending in H. A null value prints as the text
                        // "null".
                        tvName.setText(""+userData.get(0).getCandName()+"\n"+userData.get(0).getCandHname());
                        tvFatherName.setText(""+userData.get(0).getFathername()+"\n"+userData.get(0).getFathernameH());
                        tvPartyName.setText(""+userData.get(0).getParty()+"\n"+userData.get(0).getPartyH());
                        tvAge.setText(""+userData.get(0).getAge());
                        if(userData.get(0).getGender()!=null && !userData.get(0).getGender().trim().isEmpty()){
                            String gender=userData.get(0).getGender().trim();
                            // This upper-cases only the first letter, so "male" becomes "Male". A
                            // blank gender is skipped.
                            tvGender.setText(String.valueOf(gender.charAt(0)).toUpperCase() + gender.substring(1));
                        }
                        tvAddress.setText(userData.get(0).getAddress1()+"\n"+userData.get(0).getAddress2());
                        tvState.setText(""+userData.get(0).getStatename());
                        tvConstituencyName.setText(""+userData.get(0).getContName());

                        // The share menu is shown once the details have been bound.
                        menuShare.setVisibility(View.VISIBLE);

                        // Logs one candidate_views event per bound details reply, carrying the
                        // detail row's id and candidate name.
                        if(analytics!=null){
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID,""+userData.get(0).getId());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, ""+userData.get(0).getCandName());
                            analytics.logEvent("candidate_views", bundle);

                        }

                    }

                    // The counter-affidavit card appears only when at least one entry came back,
                    // and is hidden otherwise.
                    if(counterAffidavits!=null && counterAffidavits.size()>0){
                        cardViewCounterAffidavit.setVisibility(View.VISIBLE);
                    }else{
                        cardViewCounterAffidavit.setVisibility(View.GONE);
                    }
                }
            }
                // This block runs for every details reply, successful or not, and reads the flag
                // from the intent's candidate, not from the reply. "1" in any letter case gives
                // the red view button, and any other non-null value gives the green no-antecedents
                // button. A null flag leaves the card as the layout set it.
                if (candidate != null && candidate.getIsCriminal() != null&& candidate.getIsCriminal().equalsIgnoreCase("1")) {
                    cardViewCriminalCase.setVisibility(View.VISIBLE);
                    btnCriminalAffidavit.setText("VIEW CRIMINAL ANTECEDENTS DETAILS");
                    btnCriminalAffidavit.setBackgroundColor(getResources().getColor(R.color.result_status_red));
                }else if(candidate != null && candidate.getIsCriminal() != null){
                    cardViewCriminalCase.setVisibility(View.VISIBLE);
                    btnCriminalAffidavit.setText("NO CRIMINAL ANTECEDENTS");
                    btnCriminalAffidavit.setBackgroundColor(getResources().getColor(R.color.dark_green));

                }
        }else  if(response instanceof PublicationResponse){
            // A successful publication reply enables the red view button. Otherwise the button is
            // disabled with the not-available text: red when the candidate is flagged "1", green
            // otherwise. Tapping the disabled button opens nothing.
            newsPaperDeclaration = ((PublicationResponse)response);
            if(newsPaperDeclaration!=null && newsPaperDeclaration.getSuccess()){
                cardViewCaPublication.setVisibility(View.VISIBLE);
                btnCaPublication.setText("VIEW NEWSPAPER DECLARATION");
                btnCaPublication.setBackgroundColor(getResources().getColor(R.color.result_status_red));
                btnCaPublication.setEnabled(true);
            }else if (candidate != null && candidate.getIsCriminal() != null&& candidate.getIsCriminal().equalsIgnoreCase("1")) {
                cardViewCaPublication.setVisibility(View.VISIBLE);
                btnCaPublication.setText("NEWSPAPER DECLARATION NOT AVAILABLE");
                btnCaPublication.setBackgroundColor(getResources().getColor(R.color.result_status_red));
                btnCaPublication.setEnabled(false);

            }
            else{
                cardViewCaPublication.setVisibility(View.VISIBLE);
                btnCaPublication.setText("NEWSPAPER DECLARATION NOT AVAILABLE");
                btnCaPublication.setBackgroundColor(getResources().getColor(R.color.dark_green));
                btnCaPublication.setEnabled(false);
            }

        }
    }

    private void playSoundIfEnabled(){
        // A sound is played only when the live preference is on and the candidate is
        // contesting. MediaPlayer.create returns a prepared player, or null when it fails.
        if(PrefsStore.getBooleanPref(getContext(), "is_candidate_enable_in_live")){
            if(canPlaySound){
                mediaPlayer = MediaPlayer.create(this, R.raw.bubble_sound);
                if(mediaPlayer!=null) mediaPlayer.start();
            }
        }
    }

    /**
     * Captures the detail card at display size and the disclaimer card at display width and its
     * own height, then stacks them with the watermark logo and saves the result. The three source
     * bitmaps are recycled only after saveShareImage has written the file. Returns null when
     * either card view is missing or saving fails.
     */
    private Uri createShareImageUri(){
        Uri shareUri=null;
        if(cardViewDetail!=null && cardViewDisclaimer!=null){
            Bitmap detailBitmap = AppUtils.captureView(cardViewDetail, imageWidth, imageHeight);
            Bitmap disclaimerBitmap = AppUtils.captureView(cardViewDisclaimer, imageWidth, cardViewDisclaimer.getHeight());
            Bitmap logo = BitmapFactory.decodeResource(AppController.getAppContext().getResources(), R.drawable.full_watermark_logo_eci_2);

            shareUri = saveShareImage(getContext(), AppUtils.stackWithWatermark(detailBitmap, disclaimerBitmap, logo, imageWidth, imageHeight));

            if (detailBitmap != null) detailBitmap.recycle();
            if (disclaimerBitmap != null) disclaimerBitmap.recycle();
            if (logo != null) logo.recycle();
        }
        return  shareUri;
    }

    /**
     * Builds a full-screen, focusable popup with one row per document, and tapping a row opens
     * that document. The first entry's type picks the name getter and the open handler, so entries
     * must be a non-empty ArrayList, since get(0) throws on an empty one. The call in onClick
     * passes a list already checked to have entries. A non-ArrayList argument gives a popup with
     * only the title.
     */
    private void showDocumentListPopup(Object entries, String title){

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_dialog_download_multiple_files, null);
        popupWindow = new PopupWindow(getContext());
        // set the inflated view as what we want to display
        popupWindow.setContentView(layout);
        // set height and width of poppup window
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // make it focusable
        popupWindow.setFocusable(true);
        // translucent background behind the list
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        // show the popup at the center of the screen
        popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);

        LinearLayout llContentMain = layout.findViewById(R.id.llContentMain);
        ImageView ivClose = layout.findViewById(R.id.ivClose);
        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        if(entries instanceof ArrayList){
            ArrayList<?> entryList = (ArrayList<?>)entries;
            if(entryList.get(0) instanceof CandidateDetailsResponse.AffidavitEntry){
                for(int i=0; i < entryList.size(); i++){
                    View item = inflater.inflate(R.layout.download_multiple_files_item, null, false);
                    TextView tvFileName = item.findViewById(R.id.tvFileName);
                    ImageView ivDownload = item.findViewById(R.id.ivDownload);
                    // The download icon is hidden, and a tap anywhere on the row opens the
                    // document.
                    ivDownload.setVisibility(View.INVISIBLE);
                    tvFileName.setText(""+((ArrayList<CandidateDetailsResponse.AffidavitEntry>)entries).get(i).getAffidavitName());

                    // The lambda needs a final copy of the loop index, so each row keeps its own
                    // position.
                    final int fileIndex = i;
                    item.setOnClickListener((View view)->{
                        openAffidavitFile(entries, fileIndex, view);
                    });
                    llContentMain.addView(item);
                }
            }else if(entryList.get(0) instanceof CandidateDetailsResponse.CounterAffidavitEntry){
                for(int i=0; i < entryList.size(); i++){
                    View item = inflater.inflate(R.layout.download_multiple_files_item, null, false);
                    TextView tvFileName = item.findViewById(R.id.tvFileName);
                    ImageView ivDownload = item.findViewById(R.id.ivDownload);
                    ivDownload.setVisibility(View.INVISIBLE);
                    tvFileName.setText(""+((ArrayList<CandidateDetailsResponse.CounterAffidavitEntry>)entries).get(i).getAffidavitName());

                    final int fileIndex = i;
                    item.setOnClickListener((View view)->{
                        openCounterAffidavitFile(entries, fileIndex, view);
                    });
                    llContentMain.addView(item);
                }
            }
        }

        // The close icon only dismisses the popup and opens no document.
        ivClose.setOnClickListener((View view)->{dismissPopup(view);});

    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onActionEvent(ActionEvent event) {

    }

    /**
     * Each reply first clears the wait indicator and is then bound. Any exception thrown while
     * binding is printed and swallowed, so one bad reply leaves the screen partly filled instead
     * of ending the activity.
     */
    @Override
    public void onSuccess(Object response) {
        hideLoading();
        try{
           bindResponse(response);
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Creates <files dir>/<app name>/.CandidateProfiles one level at a time, because mkdir makes a
     * single directory and the parent must exist first. The image always goes to the same file
     * name, so each share overwrites the previous one. The content URI needs a FileProvider
     * registered under the package name plus ".fileprovider". Any IOException yields null.
     */
    public Uri saveShareImage(Context context, Bitmap finalBitmap) {

        shareDir = new File(getFilesDir().getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name));
        if (!shareDir.exists() || !shareDir.isDirectory()) shareDir.mkdir();
        shareDir = new File(shareDir.getAbsolutePath() + "/" + ".CandidateProfiles");
        if (!shareDir.exists() || !shareDir.isDirectory()) shareDir.mkdir();

        try {
            File file = new File(shareDir.getPath(), "candidate-slip-share.jpg");
            FileOutputStream out = new FileOutputStream(file);
            // Saved as JPEG at quality 80 out of 100.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A failed fetch only clears the wait indicator, and the views keep whatever they showed
     * before.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
    }

    /**
     * Receives a document link from an ItemClickListener source that holds this activity, such as
     * the affidavit dialog it is passed to in onClick, and opens the link in a custom tab.
     */
    @Override
    public void onItemClick(String url) {
        AppUtils.openInCustomTab(getContext(),url);
    }

    /**
     * One handler serves the document buttons and the share buttons: the if-chain opens documents,
     * the switch shares, and a view id matches at most one of them. Each share button closes the
     * menu and shares at once when storage permission is held. Otherwise it records its target in
     * shareType and requests permission, and onRequestPermissionsResult replays that share.
     */
    @Override
    @OnClick({R.id.fabFacebook, R.id.fabTwitter, R.id.fabWhatsApp, R.id.fabMail, R.id.fabMore, R.id.btnCaPublication, R.id.cardViewAffidavit, R.id.btnCounterAffidavit, R.id.btnCriminalAffidavit})
    public void onClick(View view) {


        if(view.getId() == R.id.cardViewAffidavit){
            if(affidavits!=null && affidavits.size() > 0){
                affidavitDialog.show(this,affidavits,this);
            }else if(affidavits!=null){
                // Only once the details have arrived (the list is null until then) does an empty
                // list leave the button disabled with the not-found text.
                cardViewAffidavit.setText(R.string.affidavit_not_found);
                cardViewAffidavit.setEnabled(false);
            }
        }else if(view.getId() == R.id.btnCounterAffidavit){
            if(counterAffidavits!=null && counterAffidavits.size() > 0){
                showDocumentListPopup(counterAffidavits,getString(R.string.counter_affidavit));
            }else{
                showToast(getString(R.string.counter_affidavit_not_found));
            }
        }else if(view.getId() == R.id.btnCriminalAffidavit){
            if(criminalCases!=null  && criminalCases.size() > 0){
                // Only the first criminal record's link is opened, however many records came back.
                AppUtils.openInCustomTab(getContext(),criminalCases.get(0).getCriminalLink());
            }else{
                showToast(getString(R.string.affidavit_not_found));
            }
        }else if(view.getId() == R.id.btnCaPublication) {
            // The newspaper screen opens only when a publication reply is stored and its
            // paper-cutting file name is non-empty. Its URL, paper name and publication date go
            // along as extras.
            if (newsPaperDeclaration != null && !newsPaperDeclaration.getPublication().getPaperCuttingFile().equalsIgnoreCase("")) {
                Intent intent=new Intent(this, NewsPaper.class);
                intent.putExtra("pdf_url",newsPaperDeclaration.getPublication().getPaperCuttingFile());
                intent.putExtra("news_paper",newsPaperDeclaration.getPublication().getNewspaperName());
                intent.putExtra("publish_date",newsPaperDeclaration.getPublication().getDateOfPublication());
                startActivity(intent);
            } else {
                showToast(getString(R.string.ca_not_found));
            }
        }

        switch(view.getId()){
            case R.id.fabWhatsApp:
                menuShare.close(true);
                if(PermissionUtils.hasStoragePermissions(getContext())){
                    AppUtils.shareToWhatsapp(getContext(), getString(R.string.share_candidate_profile_with_others_msg), createShareImageUri());
                }else {
                    shareType="WHATSAPP";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabFacebook:
                menuShare.close(true);
                if(PermissionUtils.hasStoragePermissions(getContext())){
                    AppUtils.shareToFacebook(getContext(), getString(R.string.share_candidate_profile_with_others_msg), createShareImageUri());
                }else {
                    shareType="FACEBOOK";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabTwitter:
                menuShare.close(true);
                if(PermissionUtils.hasStoragePermissions(getContext())){
                    AppUtils.shareToTwitter(getContext(), getString(R.string.share_candidate_profile_with_others_msg), createShareImageUri());
                }else {
                    shareType="TWITTER";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabMail:
                menuShare.close(true);
                if(PermissionUtils.hasStoragePermissions(getContext())){
                    AppUtils.shareToGmail(getContext(), getString(R.string.share_candidate_profile_with_others_msg), createShareImageUri());
                }else {
                    shareType="MAIL";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;
            case R.id.fabMore:
                menuShare.close(true);
                if(PermissionUtils.hasStoragePermissions(getContext())){
                    AppUtils.shareWithChooser(getContext(), getString(R.string.share_candidate_profile_with_others_msg), createShareImageUri());
                }else {
                    shareType="MORE";
                    PermissionUtils.requestStoragePermissions(this);
                }
                break;

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uygy);
        unbinder = ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

         analytics = FirebaseAnalytics.getInstance(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        repository = new AffidavitRepository(this);

        // Share captures use the full display size in place of the field defaults.
        imageWidth = AppUtils.getDisplayWidth(getContext());
        imageHeight = AppUtils.getDisplayHeight(getContext());

        try{
            // An empty builder installs a VM policy with no checks enabled, replacing any VM
            // policy set earlier in the process. A failure here is printed and ignored.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }catch(Exception e){
            e.printStackTrace();
        }

        // The launching screen's extras arrive as a bundle nested under EXTRA_INTENT. When it is
        // absent, nothing is fetched and the screen keeps its layout defaults.
        Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if(args!=null){

            candidate = ( CountingResponse.CountingCandidate)args.getSerializable(PARAM_MODEL);
            // Once the bundle is present, the candidate is used without a null check, so the
            // bundle must carry one under PARAM_MODEL.
            canPlaySound = candidate.isContesting();

            getSupportActionBar().setTitle(""+candidate.getCandName());

            // show the candidate name as title only while the toolbar is collapsed
            final AppBarLayout appBarLayout = findViewById(R.id.app_bar);
            // verticalOffset runs from 0 when fully expanded to minus the total scroll range when
            // fully collapsed, and scrollRange is read once on the first callback. With a range of
            // 300, an offset of -300 sums to 0 and shows the name. Any other offset blanks the
            // title, and isShow stops that from being repeated on every scroll step.
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                boolean isShow = true;
                int scrollRange = -1;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.getTotalScrollRange();
                    }
                    if (scrollRange + verticalOffset == 0) {
                        toolbar_layout.setTitle(""+candidate.getCandName());
                        isShow = true;
                    } else if (isShow) {
                        toolbar_layout.setTitle(" ");
                        isShow = false;
                    }
                }
            });

            // Sets up the shared-element entry transition for the profile image. Its transition
            // name comes from the launching screen's arguments, so both ends refer to the same
            // image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Transition sharedElementEnterTransition = TransitionInflater.from(getContext()).inflateTransition(R.transition.shared_element_transation);
                getWindow().setSharedElementEnterTransition(sharedElementEnterTransition);
                String transitionName = args.getString(CandidateAffidavitActivityOne.imageTransitionParamKey);
                ivProfileImage.setTransitionName(transitionName);
            }

            ivProfileImage.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.profile_placeholder));

            // Only a non-empty image URL loads a picture and makes the image tappable to open the
            // full-screen viewer; otherwise the placeholder stays.
            if(candidate!=null && candidate.getCandImage()!=null && !TextUtils.isEmpty(candidate.getCandImage())){
                ivProfileImage.setVisibility(View.VISIBLE);

                Uri uri=Uri.parse(""+candidate.getCandImage().replaceAll(" ", "%20"));
                ivProfileImage.setImageURI(uri);
                ivProfileImage.setOnClickListener((View view)->{
                    openFullImage(view);
                });
            }else{
                ivProfileImage.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.profile_placeholder));
            }

             // These come from the same argument bundle, and electionId is sent with both fetches.
             // The fetch itself is then posted to run 800 ms later on this thread's looper.
             electionType = args.getString("election_type");
             electionId = args.getString("election_id");

            // Fetch Details
            new Handler().postDelayed(()->{fetchCandidateDetails();},800);
        }

        // This runs whether or not arguments arrived. Without them canPlaySound is still false, so
        // nothing plays.
        playSoundIfEnabled();
    }



    /**
     * Unbinds the views, then stops and releases the player and clears the field so the released
     * player is not reused.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder!=null) unbinder.unbind();

        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Request code 101 replays the share recorded in shareType once the first permission in the
     * result is granted, building a fresh share image; a denial shows a toast. Request code 103
     * dials the help-desk number on a grant and shows a message otherwise. An empty results array,
     * as on a cancelled request, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if(shareType.equalsIgnoreCase("WHATSAPP")){
                    AppUtils.shareToWhatsapp(getContext(), getString(R.string.share_candidate_profile_with_others_msg), createShareImageUri());
                }else if(shareType.equalsIgnoreCase("FACEBOOK")){
                    AppUtils.shareToFacebook(getContext(), getString(R.string.share_candidate_profile_with_others_msg), createShareImageUri());
                }else if(shareType.equalsIgnoreCase("TWITTER")){
                    AppUtils.shareToTwitter(getContext(), getString(R.string.share_candidate_profile_with_others_msg), createShareImageUri());
                }else if(shareType.equalsIgnoreCase("MAIL")){
                    AppUtils.shareToGmail(getContext(), getString(R.string.share_candidate_profile_with_others_msg), createShareImageUri());
                }else if(shareType.equalsIgnoreCase("MORE")){
                    AppUtils.shareWithChooser(getContext(), getString(R.string.share_candidate_profile_with_others_msg), createShareImageUri());
                }
            } else {
                showToast(getString(R.string.gallery_permission_cancel));
            }
        }
        if (requestCode == 103) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                AppUtils.dialPhone(getContext(), getString(R.string.help_desk_phone_number));
            } else {
                showMessage(getString(R.string.call_permission_cancel));
            }
        }
    }
}
