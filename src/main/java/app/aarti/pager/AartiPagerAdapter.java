/*
 * Supplies the five pages of a ViewPager as fragments, choosing the fragment classes by pageStyle
 * and keeping them in one FragmentManager under tags built from the container id and the position.
 * The pager calls startUpdate first. It then calls instantiateItem and destroyItem, which queue
 * attach, add and detach operations on one shared transaction. Last, finishUpdate commits that
 * transaction synchronously and clears it. Pages that scroll away are detached rather than
 * removed, so instantiateItem finds them again by tag, and setPrimaryItem moves menu visibility
 * and the user-visible hint to the selected page's fragment.
 */
package app.aarti.pager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import app.zalvevel.HeaderTextFragment;
import app.zalvevel.FooterTextFragment;
import app.zalvevel.MainFragment;

public final class AartiPagerAdapter extends PagerAdapter {
	
    public final FragmentManager fragmentManager;
    /**
     * Opened lazily by instantiateItem or destroyItem and shared by both until finishUpdate
     * commits it and sets it back to null.
     */
    public FragmentTransaction transaction = null;
    /**
     * Fragment currently shown as the selected page; null before the first setPrimaryItem and
     * after that fragment is detached.
     */
    public Fragment primaryFragment = null;
    /**
     * True only while finishUpdate is committing; a nested finishUpdate during that commit drops
     * the transaction reference instead of committing again.
     */
    public boolean updating;
    
    /**
     * 0 selects the aarti pages, and any other value selects the zalvevel pages.
     */
    public int pageStyle;
    /**
     * Set only by the int constructor; getPageTitle indexes it directly, so a position outside 0
     * to 4 throws ArrayIndexOutOfBoundsException.
     */
    public String[] pageTitles;
    
    public AartiPagerAdapter(FragmentManager fragmentManager, int style) {
    	// The byte constructor only stores the manager, so style and titles are filled in here
    	// afterwards; both page styles share these five titles.
    	this(fragmentManager, (byte) 0);
    	this.pageStyle = style;
    	this.pageTitles = new String[] {
    		"English Lyrics",
    		"Hindi Lyrics",
    		"Home",
    		"Repeat Aarti",
    		"Image Switching"
    	};
    }

    public AartiPagerAdapter(FragmentManager fragmentManager, byte unused) {
        this.fragmentManager = fragmentManager;
    }
    
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // A fragment owned by another manager cannot be detached through this manager's
        // transaction, so that case fails fast.
        FragmentManager attachedManager = fragment.getFragmentManager();
        if (attachedManager != null && attachedManager != fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Op 6 detaches the fragment
        transaction.detach(fragment);
        // Forgetting the detached fragment makes the next setPrimaryItem treat whatever fragment
        // it gets as a change and set its flags.
        if (fragment.equals(primaryFragment)) {
            primaryFragment = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            if (!updating) {
                try {
                    updating = true;
                    // Throws if the transaction is already being added to the back stack.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    updating = false;
                }
            }
            // Cleared even when the commit was skipped, so the next instantiateItem or destroyItem
            // opens a fresh transaction.
            transaction = null;
        }
    }

    @Override
    public final int getCount() {
        // Both styles give 5, matching the five positions instantiateItem maps to fragments.
        switch (pageStyle) {
        case 0:
        	return 5;
        default:
        	return 5;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (pageStyle) {
        case 0:
        	return pageTitles[position];
        default:
        	return pageTitles[position];
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // For a container with id 42 at position 3 the tag is "android:switcher:42:3", the same
        // tag used when adding below, so a detached page is found here on its next visit.
        Fragment fragment = fragmentManager.findFragmentByTag("android:switcher:" + container.getId() + ":" + position);
        if (fragment != null) {
            // Op 7 re-attaches the existing fragment
            transaction.attach(fragment);
        } else {
            // Style 0 maps positions 0 to 4 to the aarti fragments of this package; any other
            // style maps them to the zalvevel fragments.
            switch (pageStyle) {
            case 0:
            	if (position == 0) {
                    fragment = new EnglishLyricsFragment();
            	} else if (position == 1) {
                    fragment = new HindiLyricsFragment();
            	} else if (position == 2) {
                    fragment = new PlaybackFragment();
            	} else if (position == 3) {
                    fragment = new CountFragment();
            	} else if (position == 4) {
                    fragment = new TimerFragment();
            	} else {
            		fragment = null;
            	}
            	break;
            default:
            	if (position == 0) {
                    fragment = new HeaderTextFragment();
            	} else if (position == 1) {
                    fragment = new FooterTextFragment();
            	} else if (position == 2) {
                    fragment = new app.zalvevel.PlaybackFragment();
            	} else if (position == 3) {
                    fragment = new app.zalvevel.CountFragment();
            	} else if (position == 4) {
                    fragment = new MainFragment();
            	} else {
            		fragment = null;
            	}
            	break;
            }
            transaction.add(container.getId(), fragment, "android:switcher:" + container.getId() + ":" + position);
        }
        // Pages other than the primary start with their menu hidden and the user-visible hint off;
        // setPrimaryItem turns both on for the selected page.
        if (fragment != primaryFragment) {
            if (fragment.isMenuVisible()) {
                fragment.setMenuVisibility(false);
            }
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The object is the fragment returned by instantiateItem, so a view matches only when it
        // is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    /**
     * Nothing is restored, matching saveState returning null; page fragments are found again by
     * tag in instantiateItem instead.
     */
    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Selecting the page that is already primary changes nothing; otherwise the old primary
        // loses its menu and hint before the new one gains them.
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                if (primaryFragment.isMenuVisible()) {
                    primaryFragment.setMenuVisibility(false);
                }
                primaryFragment.setUserVisibleHint(false);
            }
            if (!fragment.isMenuVisible()) {
                fragment.setMenuVisibility(true);
            }
            fragment.setUserVisibleHint(true);
            this.primaryFragment = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // The container id is part of every fragment tag, so a pager without an id is rejected
        // before any page is created.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
