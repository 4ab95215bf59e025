/*
 * Binds the cards_list layout, exposing a LinearLayout root, a CardView, a TextView and two
 * Buttons, deleteFile and playFile. inflate builds the views and hands the root to bind. bind
 * looks up deleteFile, fileList, list_card and playFile in that order and builds the binding only
 * when all four exist.
 */
package com.talvilio.aarzee.odsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvilio.aarzee.odsurvey.R;

public final class CardsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteFile;

  @NonNull
  public final TextView fileList;

  /**
   * The field is named listCard, but its layout id is list_card, so bind looks it up by
   * R.id.list_card.
   */
  @NonNull
  public final CardView listCard;

  @NonNull
  public final Button playFile;

  private CardsListBinding(@NonNull LinearLayout rootView, @NonNull Button deleteFile,
      @NonNull TextView fileList, @NonNull CardView listCard, @NonNull Button playFile) {
    this.rootView = rootView;
    this.deleteFile = deleteFile;
    this.fileList = fileList;
    this.listCard = listCard;
    this.playFile = playFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent supplies layout parameters during inflation. Attaching happens only
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a failing lookup leaves id at that view. For example, a
    // missing list_card gives a message naming list_card and skips the playFile search.
    missingId: {
      id = R.id.deleteFile;
      Button deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.fileList;
      TextView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.list_card;
      CardView listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
        break missingId;
      }

      id = R.id.playFile;
      Button playFile = ViewBindings.findChildViewById(rootView, id);
      if (playFile == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, the type getRoot() returns.
      return new CardsListBinding((LinearLayout) rootView, deleteFile, fileList, listCard,
          playFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
