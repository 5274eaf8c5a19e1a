/*
 * Shows a pull-to-refresh, sticky-header list of programs. For a logged-in user, it lists the
 * anchors they follow, paged in from the server, and adds a batch of ten random live programs when
 * they follow fewer than five. For a logged-out user, it lists only random live programs under a
 * hint image. refreshView wires the list's scroll, click and refresh handlers and then starts a
 * refresh; it runs again on each login or logout event. The refresh handler and the endless-scroll
 * listener both write into the shared programs, randomPrograms and page fields, followed items
 * first and random ones after, and one adapter shows programs in place.
 */
package tv.cylenor.chengxing.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import tv.cylenor.chengxing.R;
import tv.cylenor.chengxing.adapters.StickListAdapter;
import tv.cylenor.chengxing.data.FollowAnchorsVo;
import tv.cylenor.chengxing.data.ProgramVo;
import tv.cylenor.chengxing.http.HttpApi;
import tv.cylenor.chengxing.http.ListJsonHttpResponseHandler;
import tv.cylenor.chengxing.http.ObjectJsonHttpResponseHandler;
import tv.cylenor.chengxing.manager.UserInfoManager;
import tv.cylenor.chengxing.views.AspectRatioImageView;
import tv.cylenor.chengxing.views.EndlessScrollListener;
import tv.cylenor.cxchatroom.activities.CxChatRoomActivity;
import tv.cylenor.cxchatroom.messages.events.LoginCallBackEvent;
import tv.cylenor.cxchatroom.messages.events.LogoutEvent;
import tv.cylenor.cxchatroom.utils.EnterRoomCallback;
import tv.cylenor.cxchatroom.utils.EnterRoomHelper;

public class AttentionFragment extends BaseFragment {
    /**
     * ButterKnife injects these in onCreateView and clears them in onDestroyView, so they are only
     * usable while the view exists.
     */
    @InjectView(R.id.stick_list_view)
    StickyListHeadersListView stickListView;
    @InjectView(R.id.stick_list_frame)
    PtrClassicFrameLayout listViewFrame;

    /**
     * Created over programs on the first fill and reused afterwards; later fills change programs
     * in place and then only call notifyDataSetChanged.
     */
    StickListAdapter stickListAdapter;
    /**
     * Login state read from UserInfoManager in each refreshView; onRefreshBegin branches on this
     * copy rather than asking again.
     */
    boolean loggedIn;
    /**
     * Hint image, created lazily by whichever path first needs it and then reused. It is the only
     * header this code adds, shown when logged out or when a logged-in user has nothing to list.
     */
    AspectRatioImageView loginHintImage;
    /**
     * Everything the list shows: followed anchors first, random live programs after them.
     */
    List<ProgramVo> programs = new ArrayList<ProgramVo>();
    /**
     * Random live programs from the last random fetch. Its size marks where the random tail of
     * programs begins, so later followed pages are inserted before that tail.
     */
    List<ProgramVo> randomPrograms = new ArrayList<ProgramVo>();
    /**
     * 1-based page of followed anchors last requested. Load-more raises it before the request, and
     * each failure lowers it back.
     */
    int page = 1;
    /**
     * Endless-scroll loader, attached only while logged in; each call requests the next page of
     * followed anchors.
     */
    EndlessScrollListener scrollListener = new EndlessScrollListener() {
        @Override
        public void onLoadMore() {
            // Example: a failed refresh lowers page from 1 to 0. This line then raises it to 1,
            // and the block below resets the lists, header and lock just as a refresh would.
            page++;
            if (page == 1) {
                programs.clear();
                randomPrograms.clear();
                if (stickListView.getHeaderViewsCount() > 0 && loginHintImage != null) {
                    stickListView.removeHeaderView(loginHintImage);
                }
                scrollListener.setLocked(false);
                page = 1;
            }
            Log.e("", "page=" + page);
            // fetch user's subscribed anchros here
            HttpApi.getMyFollowAnchors(getActivity(), page, new ObjectJsonHttpResponseHandler(FollowAnchorsVo.class) {
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, String text) {
                    Log.d("", "getMyFollowAnchors  onLogicSuccess  " + statusCode + "  " + text);

                    // Stops both the refresh indicator and the scroll loader so neither stays
                    // stuck, then undoes the page increment so the same page is requested next
                    // time.
                    listViewFrame.refreshComplete();
                    scrollListener.finishLoading();
                    page--;
                    // A status of 0 is taken as no response at all and gets the longer
                    // network-check message; any other status gets the short data-failure toast.
                    if (statusCode == 0) {
                        Toast.makeText(getActivity(), "您的网络好像有问题，请检查网络设置", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                }


                @Override
                public void onLogicFail(int errno, String code, String responseText, String text) {
                    Log.d("", "getMyFollowAnchors  onLogicFail  " + errno + "  " + text);

                    listViewFrame.refreshComplete();
                    scrollListener.finishLoading();
                    page--;
                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onLogicSuccess(String text, Object object) {
                    FollowAnchorsVo data = (FollowAnchorsVo) object;
                    Log.d("", "getMyFollowAnchors  onLogicSuccess");
                    // A null list from the server is treated as an empty page, so the steps below
                    // never see null.
                    final List<ProgramVo> list = data.getList() != null ? data.getList() : new ArrayList<ProgramVo>();
                    if (list != null) {
                        // Marks every fetched anchor as followed; random programs are flagged
                        // false later, and that flag is what separates the two kinds in programs.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSubscribed(true);
                        }
                    }

                    // A logged-in user with nothing listed gets the same hint header as a
                    // logged-out one. The header-count check keeps it from being added twice.
                    if (list.isEmpty() && programs.isEmpty()) {
                        if (loginHintImage == null) {
                            loginHintImage = new AspectRatioImageView(getActivity());
                            loginHintImage.setImageResource(R.drawable.img_attention_page_hint);
                            loginHintImage.setAspectRatioEnabled(true);
                            loginHintImage.setAspectRatio(0.54f);
                        }
                        if (stickListView.getHeaderViewsCount() == 0) {
                            stickListView.addHeaderView(loginHintImage);
                        }
                    }

                    // Fewer than five followed anchors in total, with no random programs yet,
                    // triggers a fetch of ten random programs. Example: a total of 3 gives 3
                    // followed items followed by the random batch. Otherwise the page is inserted
                    // directly in the else branch.
                    if (data.getTotalCount() < 5 && randomPrograms.isEmpty()) {
                        // Runs on every outcome of the random fetch. The followed page is shown
                        // and loading finishes even when that request fails, in which case
                        // randomPrograms stays empty.
                        final RandomLiveLoaded loaded = new RandomLiveLoaded() {
                            @Override
                            public void onLoaded() {
                                programs.addAll(list);
                                if (randomPrograms != null) {
                                    for (int i = 0; i < randomPrograms.size(); i++) {
                                        randomPrograms.get(i).setSubscribed(false);
                                    }
                                }
                                programs.addAll(randomPrograms);
                                // Fewer than 20 anchors on this page locks the scroll listener; a
                                // refresh, or a reset to page 1, unlocks it.
                                if (list.size() < 20) {
                                    scrollListener.setLocked(true);
                                }
                                listViewFrame.refreshComplete();
                                scrollListener.finishLoading();
                                // The adapter is made only once, over programs; every later pass
                                // only notifies it.
                                if (stickListAdapter == null) {
                                    stickListAdapter = new StickListAdapter(getActivity(), programs);
                                    stickListView.setAdapter(stickListAdapter);
                                }
                                stickListAdapter.notifyDataSetChanged();
                            }
                        };
                        HttpApi.getRandomLiveProgram(getActivity(), 10, new ListJsonHttpResponseHandler<ProgramVo>(ProgramVo.class) {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String text) {
                                Log.d("", "getRandomLiveProgram  onFailure  " + statusCode + "  " + text);

                                if (loaded != null) {
                                    loaded.onLoaded();
                                }
                                if (statusCode == 0) {
                                    Toast.makeText(getActivity(), "您的网络好像有问题，请检查网络设置", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onLogicFail(int errno, String code, String responseBody, String text) {
                                Log.d("", "getRandomLiveProgram  onLogicFail  " + errno + "  " + text);
                                if (loaded != null) {
                                    loaded.onLoaded();
                                }
                            }

                            @Override
                            public void onLogicSuccess(String text, List<ProgramVo> dataList) {
                                Log.d("", "getRandomLiveProgram  onLogicSuccess");
                                // Replaces rather than appends, so repeated fetches never stack
                                // random batches.
                                randomPrograms.clear();
                                randomPrograms.addAll(dataList);
                                if (loaded != null) {
                                    loaded.onLoaded();
                                }
                            }
                        });
                    } else {
                        // Reached when the user follows five or more anchors, or when random
                        // programs are already listed. The insert index is the start of the random
                        // tail. With 20 followed and 10 random items, 30 minus 10 puts the new
                        // page at index 20; with no random items, the page is simply appended.
                        if (randomPrograms != null) {
                            // insert the followed anchors before the random programs
                            programs.addAll(programs.size() - randomPrograms.size(), list);
                            if (list.size() < 20) {
                                scrollListener.setLocked(true);
                            }
                            listViewFrame.refreshComplete();
                            scrollListener.finishLoading();
                            if (stickListAdapter == null) {
                                stickListAdapter = new StickListAdapter(getActivity(), programs);
                                stickListView.setAdapter(stickListAdapter);
                            }
                            stickListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    };

    public AttentionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_attentions, container, false);
        // Must run before refreshView, which uses the injected list and frame.
        ButterKnife.inject(this, rootView);

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        refreshView();

        return rootView;
    }

    private void refreshView() {
        // Reread on every call, since this also runs after login and logout events.
        loggedIn = UserInfoManager.isLogin();
        if (!loggedIn) {
            if (loginHintImage == null) {
                loginHintImage = new AspectRatioImageView(getActivity());
                loginHintImage.setImageResource(R.drawable.img_attention_page_hint);
                loginHintImage.setAspectRatioEnabled(true);
                loginHintImage.setAspectRatio(0.54f);
            }
            if (stickListView.getHeaderViewsCount() == 0) {
                stickListView.addHeaderView(loginHintImage);
            }
        } else {
            // After login the hint header comes off; it comes back only if the followed list turns
            // out empty.
            if (stickListView.getHeaderViewsCount() > 0 && loginHintImage != null) {
                stickListView.removeHeaderView(loginHintImage);
            }
        }
        // Logged-out users get no paging, so their list holds only the random batch.
        if (loggedIn) {
            stickListView.setOnScrollListener(scrollListener);
        } else {
            stickListView.setOnScrollListener(null);
        }

        // Set again on each refreshView; setting a listener replaces the previous one, so only one
        // is active.
        stickListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {
                // List positions include header views, so the header count is subtracted to index
                // programs. With the hint header present, position 0 gives -1.
                int index = position - stickListView.getHeaderViewsCount();
                // ignore taps on the header image
                if (index < 0) {
                    return;
                }
                // The chat room opens only from the helper's success callback; on failure nothing
                // happens.
                EnterRoomHelper enterRoomHelper = new EnterRoomHelper();
                enterRoomHelper.enterRoom(programs.get(index).getProgramId(),
                        null, new EnterRoomCallback() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(getActivity(), CxChatRoomActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onFailed() {
                            }
                        }, getActivity());
            }
        });

        // Pull-to-refresh handler. Logged in, it repeats the load-more request for page one after
        // a full reset; logged out, it loads only random programs.
        listViewFrame.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (loggedIn) {
                    // This local page is always 1, so the reset block runs on every logged-in
                    // refresh. The field page is set separately, and the request and rollbacks
                    // below use it.
                    int page = 1;
                    if (page == 1) {
                        programs.clear();
                        randomPrograms.clear();
                        if (stickListView.getHeaderViewsCount() > 0 && loginHintImage != null) {
                            stickListView.removeHeaderView(loginHintImage);
                        }
                        scrollListener.setLocked(false);
                        AttentionFragment.this.page = 1;
                    }
                    Log.e("", "page=" + page);
                    // fetch user's subscribed anchros here
                    HttpApi.getMyFollowAnchors(getActivity(), AttentionFragment.this.page, new ObjectJsonHttpResponseHandler(FollowAnchorsVo.class) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String text) {
                            Log.d("", "getMyFollowAnchors  onLogicSuccess  " + statusCode + "  " + text);

                            // A failed first page leaves the field at 0; the next load-more raises
                            // it back to 1 and treats that as a fresh start.
                            listViewFrame.refreshComplete();
                            scrollListener.finishLoading();
                            AttentionFragment.this.page--;
                            if (statusCode == 0) {
                                Toast.makeText(getActivity(), "您的网络好像有问题，请检查网络设置", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                            }
                        }


                        @Override
                        public void onLogicFail(int errno, String code, String responseText, String text) {
                            Log.d("", "getMyFollowAnchors  onLogicFail  " + errno + "  " + text);

                            listViewFrame.refreshComplete();
                            scrollListener.finishLoading();
                            AttentionFragment.this.page--;
                            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onLogicSuccess(String text, Object object) {
                            FollowAnchorsVo data = (FollowAnchorsVo) object;
                            Log.d("", "getMyFollowAnchors  onLogicSuccess");
                            // Handled as in the load-more path: a null list becomes empty, and
                            // each item is flagged as followed.
                            final List<ProgramVo> list = data.getList() != null ? data.getList() : new ArrayList<ProgramVo>();
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setSubscribed(true);
                                }
                            }

                            // programs was just cleared, so an empty first page always brings up
                            // the hint header.
                            if (list.isEmpty() && programs.isEmpty()) {
                                if (loginHintImage == null) {
                                    loginHintImage = new AspectRatioImageView(getActivity());
                                    loginHintImage.setImageResource(R.drawable.img_attention_page_hint);
                                    loginHintImage.setAspectRatioEnabled(true);
                                    loginHintImage.setAspectRatio(0.54f);
                                }
                                if (stickListView.getHeaderViewsCount() == 0) {
                                    stickListView.addHeaderView(loginHintImage);
                                }
                            }

                            // randomPrograms was cleared above, so on a refresh a total under five
                            // leads to a fresh random batch.
                            if (data.getTotalCount() < 5 && randomPrograms.isEmpty()) {
                                // Appends this page and then the random batch. It runs whichever
                                // way the random request ends, so the refresh indicator always
                                // stops.
                                final RandomLiveLoaded loaded = new RandomLiveLoaded() {
                                    @Override
                                    public void onLoaded() {
                                        programs.addAll(list);
                                        if (randomPrograms != null) {
                                            for (int i = 0; i < randomPrograms.size(); i++) {
                                                randomPrograms.get(i).setSubscribed(false);
                                            }
                                        }
                                        programs.addAll(randomPrograms);
                                        if (list.size() < 20) {
                                            scrollListener.setLocked(true);
                                        }
                                        listViewFrame.refreshComplete();
                                        scrollListener.finishLoading();
                                        if (stickListAdapter == null) {
                                            stickListAdapter = new StickListAdapter(getActivity(), programs);
                                            stickListView.setAdapter(stickListAdapter);
                                        }
                                        stickListAdapter.notifyDataSetChanged();
                                    }
                                };
                                // Requests ten random live programs to follow the short followed
                                // list.
                                HttpApi.getRandomLiveProgram(getActivity(), 10, new ListJsonHttpResponseHandler<ProgramVo>(ProgramVo.class) {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String text) {
                                        Log.d("", "getRandomLiveProgram  onFailure  " + statusCode + "  " + text);

                                        if (loaded != null) {
                                            loaded.onLoaded();
                                        }
                                        if (statusCode == 0) {
                                            Toast.makeText(getActivity(), "您的网络好像有问题，请检查网络设置", Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onLogicFail(int errno, String code, String responseBody, String text) {
                                        Log.d("", "getRandomLiveProgram  onLogicFail  " + errno + "  " + text);
                                        if (loaded != null) {
                                            loaded.onLoaded();
                                        }
                                    }

                                    @Override
                                    public void onLogicSuccess(String text, List<ProgramVo> dataList) {
                                        Log.d("", "getRandomLiveProgram  onLogicSuccess");
                                        randomPrograms.clear();
                                        randomPrograms.addAll(dataList);
                                        if (loaded != null) {
                                            loaded.onLoaded();
                                        }
                                    }
                                });
                            } else {
                                // Both lists were cleared above, so the insert index is 0 minus 0
                                // and the first page lands at the start.
                                if (randomPrograms != null) {
                                    // insert the followed anchors before the random programs
                                    programs.addAll(programs.size() - randomPrograms.size(), list);
                                    if (list.size() < 20) {
                                        scrollListener.setLocked(true);
                                    }
                                    listViewFrame.refreshComplete();
                                    scrollListener.finishLoading();
                                    if (stickListAdapter == null) {
                                        stickListAdapter = new StickListAdapter(getActivity(), programs);
                                        stickListView.setAdapter(stickListAdapter);
                                    }
                                    stickListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                } else {
                    // Logged-out refresh: shows only the random batch in place of whatever
                    // programs held, and leaves the scroll listener alone since it is detached.
                    final RandomLiveLoaded loaded = new RandomLiveLoaded() {
                        @Override
                        public void onLoaded() {
                            if (randomPrograms != null) {
                                for (int i = 0; i < randomPrograms.size(); i++) {
                                    randomPrograms.get(i).setSubscribed(false);
                                }
                            }
                            // Clearing here rather than before the request keeps the old list
                            // visible until the new batch arrives.
                            programs.clear();
                            programs.addAll(randomPrograms);
                            if (stickListAdapter == null) {
                                stickListAdapter = new StickListAdapter(getActivity(), programs);
                                stickListView.setAdapter(stickListAdapter);
                            }
                            stickListAdapter.notifyDataSetChanged();
                            listViewFrame.refreshComplete();
                        }
                    };
                    HttpApi.getRandomLiveProgram(getActivity(), 10, new ListJsonHttpResponseHandler<ProgramVo>(ProgramVo.class) {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String text) {
                            Log.d("", "getRandomLiveProgram  onFailure  " + statusCode + "  " + text);
                            // randomPrograms is untouched on failure, so the previous random batch
                            // is shown again.
                            if (loaded != null) {
                                loaded.onLoaded();
                            }
                            if (statusCode == 0) {
                                Toast.makeText(getActivity(), "您的网络好像有问题，请检查网络设置", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onLogicFail(int errno, String code, String responseBody, String text) {
                            Log.d("", "getRandomLiveProgram  onLogicFail  " + errno + "  " + text);
                            if (loaded != null) {
                                loaded.onLoaded();
                            }
                        }

                        @Override
                        public void onLogicSuccess(String text, List<ProgramVo> dataList) {
                            Log.d("", "getRandomLiveProgram  onLogicSuccess");
                            randomPrograms.clear();
                            randomPrograms.addAll(dataList);
                            if (loaded != null) {
                                loaded.onLoaded();
                            }
                        }
                    });
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets a pull begin only when the list content can be pulled down, that is, when
                // it is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

        });
        // Starts a refresh at once, which runs onRefreshBegin above with the login state just
        // read.
        listViewFrame.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so no event rebuilds a view that is gone.
        EventBus.getDefault().unregister(this);
        // Drops injected view references once the view is gone; the fragment itself may outlive
        // its view. The adapter goes too, so the next fill sets a new one on the new list.
        ButterKnife.reset(this);
        stickListAdapter = null;
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread, so refreshView can touch
     * views here. Login rebuilds the page for the now logged-in user.
     */
    public void onEventMainThread(LoginCallBackEvent loginCallbackEvent) {
        if (loginCallbackEvent != null) {
            refreshView();
        }
    }


    /**
     * Logout rebuilds the page as logged out: hint header, no paging, and random programs only.
     */
    public void onEventMainThread(LogoutEvent logoutEvent) {
        if (logoutEvent != null) {
            refreshView();
        }
    }


}
