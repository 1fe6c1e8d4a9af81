package adapters;

import com.dranolix.racemanager.datamodel.CatModel;

/**
 * Category row actions: edit a category or ask to delete it (CategoryAdapter's buttons).
 */
public interface CatItemListener {
    void confirmDelete(CatModel catModel);

    void editModel(CatModel catModel);
}
