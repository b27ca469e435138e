/*
 * Shows the text files of an app-private list folder and lets the user create, open, rename and
 * delete them. onCreate sets listDir, then initViews loads the folder into the files field, and
 * FileAdapter holds that same list object, so each change made here to files is followed by an
 * adapter notify call. A static flag in SelectionState switches between two modes: in normal mode
 * a tapped row opens in RichEditorActivity, and in selection mode a bottom bar offers select-all,
 * clear and delete buttons. The bar's slide animators are built only on the first window focus
 * change, once layout has measured heights, and the edit button starts them.
 */
package com.eltavik.richeditor.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lafonapps.common.base.BaseActivity;
import com.ui.dialog.ConfirmDialog;
import com.eltavik.richeditor.R;
import com.eltavik.richeditor.adapter.FileAdapter;
import com.eltavik.richeditor.d.FileItem;
import com.eltavik.richeditor.d.SelectionState;
import com.eltavik.richeditor.f.FileManager;
import com.eltavik.richeditor.e.ScreenRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements FileAdapter.ItemActionListener {
    /**
     * Both storage permissions are requested together under request code 1, which
     * onRequestPermissionsResult matches, but only write access is checked before asking.
     */
    private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private LinearLayout fileShowLayout, deleteToolsLayout;

    private ObjectAnimator hideToolsAnimator, showToolsAnimator;
    private RecyclerView fileListView;
    FileAdapter adapter;
    /**
     * Static so the row tapped in normal mode is still known when onRequestPermissionsResult later
     * opens the editor for it.
     */
    private static int selectedPosition;
    /**
     * Set in onCreate to the list folder under the app's files directory; every created or renamed
     * file goes here with a .txt suffix.
     */
    private static String listDir;
    /**
     * The same list object the adapter shows, so removing or changing items here must be followed
     * by an adapter notify call.
     */
    private List<FileItem> files;
    private LinearLayout adLayout;
    /**
     * True until onWindowFocusChanged first runs and builds the tool bar animators.
     */
    private Boolean firstFocus = true;

    /**
     * Records the display size for ScreenRatio, which FileAdapter reads for the row width, starts
     * in normal mode, makes sure the folder exists, loads its files and wires each toolbar button.
     */
    private void initViews() {
        WindowManager wm = this.getWindowManager();
        ScreenRatio.setScreenWidth(wm.getDefaultDisplay().getWidth());
        ScreenRatio.setScreenHeight(wm.getDefaultDisplay().getHeight());
        SelectionState.setSelected(false);
        FileManager.makeDirs(listDir);
        fileListView = findViewById(R.id.file_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        fileListView.setLayoutManager(layoutManager);
        files = FileManager.listFiles(listDir, this);
        adapter = new FileAdapter(this, files);
        fileListView.setAdapter(adapter);
        fileListView.setItemAnimator(new DefaultItemAnimator());
        final ImageButton editButton = findViewById(R.id.edit_file);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animators' start listeners flip SelectionState, so the flag read here is
                // still the current mode. Entering selection mode adds 48dp of bottom padding so
                // the last rows are not hidden behind the bar.
                if (SelectionState.getSelected()) {
                    //从编辑状态到普通状态
                    fileListView.setPadding(0, 0, 0, 0);
                    editButton.setImageResource(R.drawable.ic_edit_nor);
                    hideToolsAnimator.start();
                } else {
                    //普通状态到编辑状态
                    fileListView.setPadding(0, 0, 0, (int) dpToPx(TypedValue.COMPLEX_UNIT_DIP, 48));
                    editButton.setImageResource(R.drawable.ic_edit_selected);
                    showToolsAnimator.start();
                }
            }
        });
        ImageButton setting = findViewById(R.id.setting);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent settingIntent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(settingIntent);
            }
        });
        ImageButton addFile = findViewById(R.id.add_file);
        addFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New files can only be added in normal mode; the tap does nothing while
                // selecting.
                if (!SelectionState.getSelected()) {
                    new ConfirmDialog(MainActivity.this)
                            .setMessageText(getString(R.string.input_file_name))
                            .setInputTextColor(R.color.main_color)
                            .setPositiveText(getString(R.string.ok))
                            .setNegativeText(getString(R.string.cancel))
                            .setOnInputListener(new ConfirmDialog.OnInputListener() {
                                @Override
                                public void onInput(String text, int which) {
                                    // The value 1 is handled as the positive button; any other
                                    // value closes the dialog with no effect.
                                    if (which == 1) {
                                        if (text.isEmpty())
                                            Toast.makeText(MainActivity.this, getString(R.string.input_empty), Toast.LENGTH_SHORT).show();
                                        else {
                                            // A name such as notes becomes listDir/notes.txt. A
                                            // null result is shown as the file-exists message;
                                            // otherwise the new item goes in at index 0 and is
                                            // scrolled into view.
                                            FileItem newFile = FileManager.createFileItem(listDir + File.separator + text + ".txt", MainActivity.this);
                                            if (newFile != null) {
                                                adapter.addItem(0, newFile);
                                                fileListView.scrollToPosition(0);
                                            } else
                                                Toast.makeText(MainActivity.this, getString(R.string.file_exities), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                            })
                            .setAnimationDuration(200)
                            .show();
                }
            }
        });


        fileShowLayout = findViewById(R.id.file_show);
        deleteToolsLayout = findViewById(R.id.delete_tools);
        fileListView.setPivotX(0);
        fileListView.setPivotY(0);
        ImageButton selectAllButton = findViewById(R.id.select_all);
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every item and redraws all rows; in selection mode bindItem copies each
                // item's flag into its check box.
                for (FileItem file : files)
                    file.setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
        ImageButton selectCancelButton = findViewById(R.id.select_cancel);
        selectCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (FileItem file : files)
                    file.setSelected(false);
                adapter.notifyDataSetChanged();
            }
        });
        ImageButton deleteSelectsButton = findViewById(R.id.select_delete);
        deleteSelectsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked items are collected before the dialog opens so its message can show
                // their count, for example (3).
                final List<FileItem> list = new ArrayList<>();
                for (FileItem file : files)
                    if (file.getSelected())
                        list.add(file);
                new ConfirmDialog(MainActivity.this)
                        .setMessageText(getString(R.string.delete_select_file) + "(" + list.size() + ")")
                        .setMessageColor(R.color.main_color)
                        .setPositiveText(getString(R.string.ok))
                        .setNegativeText(getString(R.string.cancel))
                        .setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(int which) {
                                if (which == 1) {
                                    // The paths are copied out first. Then the items leave the
                                    // shared list, the files are deleted on disk, and all rows are
                                    // redrawn.
                                    String[] filePaths = new String[list.size()];
                                    for (int i = 0; i < list.size(); i++)
                                        filePaths[i] = list.get(i).getFilePath();
                                    files.removeAll(list);
                                    FileManager.deleteFiles(filePaths);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        })
                        .setAnimationDuration(100)
                        .show();
            }
        });
    }


    /**
     * Converts a value in the given TypedValue unit to pixels using the current display metrics;
     * COMPLEX_UNIT_DIP with 48 on a density-2.0 screen gives 96.
     */
    public float dpToPx(int unit, float dp) {
        Resources r = getResources();
        return TypedValue.applyDimension(unit, dp, r.getDisplayMetrics());
    }

    /**
     * Opens the editor for selectedPosition right away when write access is already granted.
     * Otherwise it asks for both permissions and leaves the opening to onRequestPermissionsResult.
     */
    public void requestStoragePermission(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        } else {
            Intent richEditorIntent = new Intent(this, RichEditorActivity.class);
            // The path goes under the filePath extra, the same key used at the other two places
            // that launch the editor.
            richEditorIntent.putExtra("filePath", files.get(MainActivity.selectedPosition).getFilePath());
            startActivity(richEditorIntent);
        }
    }


    @Override
    public void onItemToggle(View v, int position) {
        // In selection mode a tap flips the item's selected flag and redraws only that row;
        // otherwise the tap opens the file.
        if (SelectionState.getSelected()) {
            if (files.get(position).getSelected()) {
                files.get(position).setSelected(false);
                adapter.notifyItemChanged(position);
            } else {
                files.get(position).setSelected(true);
                adapter.notifyItemChanged(position);
            }
        } else {
            // Stored before any permission request so that the later callback knows which file to
            // open.
            MainActivity.selectedPosition = position;
            // Runtime permission requests exist only from API 23; on older versions the editor
            // opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestStoragePermission(this);
            } else {
                Intent richEditorIntent = new Intent(this, RichEditorActivity.class);
                richEditorIntent.putExtra("filePath", files.get(MainActivity.selectedPosition).getFilePath());
                startActivity(richEditorIntent);
            }
        }
    }

    @Override
    public void onItemDelete(View v, final int position) {
        // The position was captured when the row's delete button was pressed.
        new ConfirmDialog(this)
                .setMessageText(getString(R.string.delete_select_file))
                .setMessageColor(R.color.main_color)
                .setPositiveText(getString(R.string.ok))
                .setNegativeText(getString(R.string.cancel))
                .setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int which) {
                        if (which == 1) {
                            // The path is read while the item is still at position. The disk file
                            // goes first, then the list entry and its row.
                            FileManager.deleteFile(files.get(position).getFilePath());
                            adapter.removeItem(position);
                        }
                    }
                })
                .setAnimationDuration(100)
                .show();
    }

    @Override
    public void onItemRename(View v, final int position) {
        new ConfirmDialog(MainActivity.this)
                .setMessageText(getString(R.string.mod_file_name))
                .setInputTextColor(R.color.main_color)
                .setPositiveText(getString(R.string.ok))
                .setNegativeText(getString(R.string.cancel))
                .setOnInputListener(new ConfirmDialog.OnInputListener() {
                    @Override
                    public void onInput(String text, int which) {
                        if (which == 1) {
                            if (text.isEmpty())
                                Toast.makeText(MainActivity.this, getString(R.string.input_empty), Toast.LENGTH_SHORT).show();
                            else {
                                // A false result from renameFile is reported with the same
                                // file-exists message used for creation. On success a fresh
                                // FileItem is read from the new path and replaces the old one at
                                // the same position.
                                if (FileManager.renameFile(files.get(position).getFilePath(), listDir + File.separator + text + ".txt")) {
                                    FileItem file = FileManager.getFileItem(listDir + File.separator + text + ".txt", MainActivity.this);
                                    adapter.updateItem(position, file);
                                } else {
                                    Toast.makeText(MainActivity.this, getString(R.string.file_exities), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                })
                .setAnimationDuration(200)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        // listDir must be set before initViews, which creates and lists this folder.
        listDir = getFilesDir().getPath() + "/list";
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // An empty grantResults array counts as a refusal. Only the first result, which
                // matches the read permission, is checked.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent richEditorIntent = new Intent(this, RichEditorActivity.class);
                    richEditorIntent.putExtra("filePath", files.get(MainActivity.selectedPosition).getFilePath());
                    startActivity(richEditorIntent);
                } else {
                    Toast.makeText(MainActivity.this, getString(R.string.please_open_rw_premiss), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The animators need the measured layout heights, so they are built on the first focus change
        if (firstFocus) {
            // Resting Y of the bar, with its bottom 20dp above the bottom of fileShowLayout. With
            // a container 1600 px tall, a bar 150 px tall and 20dp equal to 60 px, this gives
            // 1390, and the bar slides up from Y = 1600, just below the container.
            float shownY = fileShowLayout.getHeight() - deleteToolsLayout.getHeight() - (int) dpToPx(TypedValue.COMPLEX_UNIT_DIP, 20);
            showToolsAnimator = ObjectAnimator.ofFloat(deleteToolsLayout, "Y", fileShowLayout.getHeight(), shownY);
            showToolsAnimator.setDuration(300);
            showToolsAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Selection mode switches on as the bar begins to slide in, and every item
                    // starts unchecked.
                    SelectionState.setSelected(true);
                    for (FileItem file : files)
                        file.setSelected(false);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Starts where showToolsAnimator leaves the bar.
            hideToolsAnimator = ObjectAnimator.ofFloat(deleteToolsLayout, "Y", shownY, fileShowLayout.getHeight());
            hideToolsAnimator.setDuration(300);
            hideToolsAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Selection mode ends as the bar starts to slide out, and the redraw closes
                    // the rows and makes them touchable again.
                    SelectionState.setSelected(false);
                    for (FileItem file : files)
                        file.setSelected(true);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // Cleared after every call, so later focus changes keep the first animators even if the
        // layout size changes.
        firstFocus = false;
    }

    @Override
    protected ViewGroup getAdViewContainer() {
        // The ad container is looked up once and then cached for later calls.
        if(adLayout==null){
            adLayout = findViewById(R.id.ad_layout);
        }
        return adLayout;
    }
}
